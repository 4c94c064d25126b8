/*
 * Requests the article list for a subId from the Api service from MResponseManager, without
 * sending a token.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.ArticleFragContract;
import com.lordenor.teachparent.ui.home.entity.ArticleListEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ArticleFragModel extends BaseModel implements ArticleFragContract.ArticleFragIModel {
    @Inject
    public ArticleFragModel(){}

    @Override
    public Observable<ArticleListEntity> getArticleInfoList(int subId) {
        // Page and size are fixed at 1 and 10, so every call asks for the same first ten entries
        // for the given subId, and later pages cannot be requested through this method.
        return MResponseManager.obtainRetrofit(Api.class).getArticleInfoList(subId,1,10);
    }


}
