package com.lordenor.teachparent.ui.my.entity;

import com.lordenor.teachparent.ui.home.entity.LiveBean;

import java.util.List;

/**
 * One page of browsing history (live sessions). browseRecords returns it as the data of an
 * ObjectBaseResult, which the list screen turns into this class with Gson. count counts all records.
 */
public class BrowseLiveEntity {

    private int count;
    private List<LiveBean> data;

    public int getCount() {
        return count;
    }

    public List<LiveBean> getData() {
        return data;
    }
}
