package com.lordenor.teachparent.ui.my.entity;

import com.lordenor.teachparent.ui.home.entity.ClassBean;

import java.util.List;

/**
 * One page of browsing history (courses). browseRecords returns it as the data of an
 * ObjectBaseResult, which the list screen turns into this class with Gson. count counts all records.
 */
public class BrowseCourseEntity {

    private int count;
    private List<ClassBean> data;

    public int getCount() {
        return count;
    }

    public List<ClassBean> getData() {
        return data;
    }
}
