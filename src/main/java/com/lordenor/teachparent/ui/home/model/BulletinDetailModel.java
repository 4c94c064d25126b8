/*
 * Fetches one bulletin by cid: getBulletinById forwards the id, with no token, to the Api service
 * obtained from MResponseManager and returns the resulting Observable of BulletinEntity.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.BulletinDetailContract;
import com.lordenor.teachparent.ui.home.entity.BulletinEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BulletinDetailModel extends BaseModel implements BulletinDetailContract.BulletinDetailIModel{
    @Inject
    public BulletinDetailModel(){}

    @Override
    public Observable<BulletinEntity> getBulletinById(int cid) {
        return MResponseManager.obtainRetrofit(Api.class).getBulletinById(cid);
    }
}
