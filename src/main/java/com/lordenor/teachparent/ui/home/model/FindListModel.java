/*
 * Supplies the article list screen with two calls: the tag list, and one page of articles for a
 * given id. Neither call reads the token, unlike the detail models. Both return the Api Observable
 * without subscribing.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.FindListConstract;
import com.lordenor.teachparent.ui.home.entity.ArticleListEntity;
import com.lordenor.teachparent.ui.home.entity.TabEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FindListModel extends BaseModel implements FindListConstract.FindListIModel {

    @Inject
    public FindListModel() {

    }

    @Override
    public Observable<TabEntity> showTags() {
        return MResponseManager.obtainRetrofit(Api.class).showTags();
    }

    @Override
    public Observable<ArticleListEntity> getArticleInfoList(int id, int pageNumber, int pageSize) {
        // The id, page number and page size pass through unchecked. No bounds are enforced here.
        return MResponseManager.obtainRetrofit(Api.class).getArticleInfoList(id, pageNumber, pageSize);
    }
}
