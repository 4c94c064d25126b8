/*
 * Submits one feedback entry to the server through a Retrofit Api proxy obtained on each call.
 */
package com.lordenor.teachparent.ui.my.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.my.contract.FeedbackContract;
import com.lordenor.teachparent.ui.my.entity.FeedbackBean;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FeedbackModel extends BaseModel implements FeedbackContract.FeedbackIModel {
    @Inject
    public FeedbackModel() {
    }

    @Override
    public Observable<ObjectBaseResult> addOpinionPage(FeedbackBean bean) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.addOpinionPage(SPUtils.getSPUtils().getToken(),bean);
    }
}
