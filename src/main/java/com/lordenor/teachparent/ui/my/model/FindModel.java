/*
 * Requests three paged lists for the current user: browse records, collected articles and liked
 * articles. Each is a separate Retrofit request that carries the token saved in SPUtils and
 * returns an Observable.
 */
package com.lordenor.teachparent.ui.my.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.my.contract.FindContract;
import com.lordenor.teachparent.ui.my.entity.CollectionArticleEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FindModel extends BaseModel implements FindContract.FindIModel {
    @Inject
    public FindModel() {
    }


    @Override
    public Observable<ObjectBaseResult> browseRecords(int pageNo, int pageSize, int type) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.browseRecords(SPUtils.getSPUtils().getToken(),pageNo,pageSize,type);
    }

    @Override
    public Observable<CollectionArticleEntity> getCollectionPage(int pageNo, int pageSize) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.getCollectionPage(SPUtils.getSPUtils().getToken(),pageNo,pageSize);
    }

    @Override
    public Observable<CollectionArticleEntity> getLikePage(int pageNo, int pageSize) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.getLikePage(SPUtils.getSPUtils().getToken(),pageNo,pageSize);
    }
}
