/*
 * Requests a page of browse records, forwarding pageNo, pageSize and type unchanged with the saved
 * token.
 */
package com.lordenor.teachparent.ui.my.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.my.contract.StudyListConstract;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class StudyListModel extends BaseModel implements StudyListConstract.StudyListIModel {
    @Inject
    public StudyListModel() {
    }

    @Override
    public Observable<ObjectBaseResult> browseRecords(int pageNo, int pageSize, int type) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.browseRecords(SPUtils.getSPUtils().getToken(),pageNo,pageSize,type);
    }
}
