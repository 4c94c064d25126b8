/*
 * Requests one page of bulletins: getBulletinPage forwards pageNo and pageSize unchanged, and
 * without a token, to the Api service from MResponseManager, returning an Observable of
 * BulletinListEntity and keeping no state.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.BulletinListConstract;
import com.lordenor.teachparent.ui.home.entity.BulletinListEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BulletinListModel extends BaseModel implements BulletinListConstract.BulletinListIModel {
    @Inject
    public BulletinListModel(){}
    @Override
    public Observable<BulletinListEntity> getBulletinPage(int pageNo, int pageSize) {
        return MResponseManager.obtainRetrofit(Api.class).getBulletinPage(pageNo,pageSize);
    }


}
