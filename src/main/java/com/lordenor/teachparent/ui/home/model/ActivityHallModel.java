/*
 * Requests one page of activities: getActivityPage passes the token from SPUtils together with the
 * caller's page and size, unchanged, to the Api service from MResponseManager, and keeps no state
 * between calls.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.ActivityHallContract;
import com.lordenor.teachparent.ui.home.entity.ActivityHallListEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ActivityHallModel extends BaseModel implements ActivityHallContract.ActivityHallIModel {
    @Inject
    public ActivityHallModel(){}
    @Override
    public Observable<ActivityHallListEntity> getActivityPage(int page , int size) {
        return MResponseManager.obtainRetrofit(Api.class).getActivityPage(SPUtils.getSPUtils().getToken(), page, size);
    }


}
