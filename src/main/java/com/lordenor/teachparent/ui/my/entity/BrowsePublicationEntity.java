package com.lordenor.teachparent.ui.my.entity;

import com.lordenor.teachparent.ui.home.entity.PublicationBean;

import java.util.List;

/**
 * One page of browsing history (publications). browseRecords returns it as the data of an
 * ObjectBaseResult, which the list screen turns into this class with Gson. count counts all records.
 */
public class BrowsePublicationEntity {

    private int count;
    private List<PublicationBean> data;

    public int getCount() {
        return count;
    }

    public List<PublicationBean> getData() {
        return data;
    }
}
