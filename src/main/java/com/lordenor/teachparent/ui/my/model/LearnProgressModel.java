/*
 * Fetches one page of learning-progress entries through a Retrofit Api proxy, using the token
 * saved in SPUtils.
 */
package com.lordenor.teachparent.ui.my.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.my.contract.LearnProgressConstract;
import com.lordenor.teachparent.ui.my.entity.LearnProgressEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LearnProgressModel extends BaseModel implements LearnProgressConstract.LearnProgressIModel {
    @Inject
    public LearnProgressModel() {
    }

    @Override
    public Observable<LearnProgressEntity> learnPage(int pageNo, int pageSize) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.learnPage(SPUtils.getSPUtils().getToken(),pageNo,pageSize);
    }
}
