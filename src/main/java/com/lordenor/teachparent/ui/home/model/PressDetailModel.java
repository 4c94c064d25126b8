/*
 * Supplies the publication detail screen with two calls: loading one publication by id, and
 * recording a visit. Both read the token from SPUtils at call time and return the Api Observable
 * unsubscribed, leaving execution to the caller.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.PressDetailContract;
import com.lordenor.teachparent.ui.home.entity.PublicationEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PressDetailModel extends BaseModel implements PressDetailContract.PressDetailIModel {

    @Inject
    public PressDetailModel() {
    }

    @Override
    public Observable<PublicationEntity> getPublicationById(int id) {
        return MResponseManager.obtainRetrofit(Api.class).getPublicationById(SPUtils.getSPUtils().getToken(), id);
    }

    @Override
    public Observable<ObjectBaseResult> saveVisitLog(int id, int type) {
        // Identical to FindDetailModel.saveVisitLog. Callers differ only in the id and type they
        // pass to addLearnedChapter.
        return MResponseManager.obtainRetrofit(Api.class).addLearnedChapter(SPUtils.getSPUtils().getToken(), id, type);
    }
}
