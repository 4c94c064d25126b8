/*
 * Data layer for the expert detail screen. It fetches one professor by id, reading the token from
 * SPUtils at each call and passing it first to the Api request.
 */
package com.lordenor.teachparent.ui.qa.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.qa.contract.ExpertDetailConstract;
import com.lordenor.teachparent.ui.qa.entity.ExpertEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ExpertDetailModel extends BaseModel implements ExpertDetailConstract.ExpertDetailIModel {

    @Inject
    public ExpertDetailModel() {

    }


    /**
     * The id is sent unchanged, and the Observable carries an ExpertEntity whose data is the
     * ExpertBean.
     */
    @Override
    public Observable<ExpertEntity> professorDetail(int id) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).professorDetail(token, id);
    }
}
