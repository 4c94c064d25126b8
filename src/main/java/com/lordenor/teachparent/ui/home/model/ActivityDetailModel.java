/*
 * Serves the activity detail contract by forwarding each call to the Api service obtained from
 * MResponseManager, always passing the token from SPUtils as the first argument. getActivityById
 * fetches one activity by its id, and signUpActivity sends an activity id together with a status
 * value. No state is kept, so the token is read again on every call.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.ActivityDetailContract;
import com.lordenor.teachparent.ui.home.entity.ActivityHallEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ActivityDetailModel extends BaseModel implements ActivityDetailContract.ActivityDetailIModel{
    @Inject
    public ActivityDetailModel(){}
    @Override
    public Observable<ActivityHallEntity> getActivityById(int id) {
        return MResponseManager.obtainRetrofit(Api.class).getActivityById(SPUtils.getSPUtils().getToken(),id);
    }

    @Override
    public Observable<ObjectBaseResult> signUpActivity(int activityId, int status) {
        return MResponseManager.obtainRetrofit(Api.class).signUpActivity(SPUtils.getSPUtils().getToken(),activityId,status);
    }


}
