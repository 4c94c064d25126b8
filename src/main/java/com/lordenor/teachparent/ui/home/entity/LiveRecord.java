package com.lordenor.teachparent.ui.home.entity;

import java.util.List;

/**
 * One page of live sessions: total counts all of them, records holds this page.
 */
public class LiveRecord {

    private int total;
    private List<LiveBean> records;

    public int getTotal() {
        return total;
    }

    public List<LiveBean> getRecords() {
        return records;
    }
}
