package com.lordenor.teachparent.ui.home.entity;

import java.util.List;

/**
 * One page of publications: total counts all of them, records holds this page.
 */
public class PublicationData {

    private int total;
    private List<PublicationBean> records;

    public int getTotal() {
        return total;
    }

    public List<PublicationBean> getRecords() {
        return records;
    }
}
