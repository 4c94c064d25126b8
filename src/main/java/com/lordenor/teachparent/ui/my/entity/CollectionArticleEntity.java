package com.lordenor.teachparent.ui.my.entity;

import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.teachparent.ui.home.entity.ArticleBean;

import java.util.List;

/**
 * The articles this user collected (getCollectionPage) or liked (getLikePage); data is a bare list.
 */
public class CollectionArticleEntity extends BaseResult {

    private List<ArticleBean> data;

    public List<ArticleBean> getData() {
        return data;
    }
}
