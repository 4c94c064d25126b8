/*
 * Supplies paged live lists in two variants that take the same type, page number and page size.
 * getLiveByType sends no token. getStudyLiveByType adds the current token from SPUtils and calls a
 * different endpoint. Both return the Api Observable without subscribing.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.LiveListConstract;
import com.lordenor.teachparent.ui.home.entity.LiveEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LiveListModel extends BaseModel implements LiveListConstract.LiveListIModel {

    @Inject
    public LiveListModel() {
    }

    @Override
    public Observable<LiveEntity> getLiveByType(int type, int pageNum, int pageSize) {
        return MResponseManager.obtainRetrofit(Api.class).getLiveByType(type, pageNum, pageSize);
    }

    @Override
    public Observable<LiveEntity> getStudyLiveByType(int type, int pageNum, int pageSize) {
        // Takes the same arguments as getLiveByType. The token is read fresh from SPUtils on every
        // call, never stored.
        return MResponseManager.obtainRetrofit(Api.class).getStudyLiveByType(SPUtils.getSPUtils().getToken(), type, pageNum, pageSize);
    }
}
