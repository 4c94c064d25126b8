package com.lordenor.teachparent.ui.home.entity;

import java.util.List;

/**
 * One page of articles: total counts all of them, records holds this page.
 */
public class ArticleData {

    private int total;
    private List<ArticleBean> records;

    public int getTotal() {
        return total;
    }

    public List<ArticleBean> getRecords() {
        return records;
    }
}
