/*
 * Fetches two sets of figures for the current user: collection and like counts in one request and
 * the question count in another. Both requests send the token saved in SPUtils.
 */
package com.lordenor.teachparent.ui.my.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.my.contract.MyContract;
import com.lordenor.teachparent.ui.my.entity.MyInfoEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MyModel extends BaseModel implements MyContract.MyIModel {
    @Inject
    public MyModel() {
    }

    @Override
    public Observable<MyInfoEntity> getCollectionAndLike() {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.getCollectionAndLike(SPUtils.getSPUtils().getToken());
    }

    @Override
    public Observable<ObjectBaseResult> getQuestionCount() {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.getQuestionCount(SPUtils.getSPUtils().getToken());
    }
}
