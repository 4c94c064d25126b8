package com.lordenor.teachparent.ui.my.entity;

import com.lordenor.teachparent.ui.home.entity.ArticleBean;

import java.util.List;

/**
 * One page of browsing history (articles). browseRecords returns it as the data of an
 * ObjectBaseResult, which the list screen turns into this class with Gson. count counts all records.
 */
public class BrowseArticleEntity {

    private int count;
    private List<ArticleBean> data;

    public int getCount() {
        return count;
    }

    public List<ArticleBean> getData() {
        return data;
    }
}
