/*
 * Fetches one page of the user's feedback entries through a Retrofit Api proxy, passing the token
 * saved in SPUtils.
 */
package com.lordenor.teachparent.ui.my.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.my.contract.FeedbackListContract;
import com.lordenor.teachparent.ui.my.entity.FeedbackListEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FeedbackListModel extends BaseModel implements FeedbackListContract.FeedbackListIModel {
    @Inject
    public FeedbackListModel() {
    }

    @Override
    public Observable<FeedbackListEntity> getOpinionPage(int pageNo, int pageSize) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.getOpinionPage(SPUtils.getSPUtils().getToken(),pageNo,pageSize);
    }
}
