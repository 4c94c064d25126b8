/*
 * Data layer for browsing majors. It requests one page of majors matching a keyword, taking the
 * token from SPUtils at each call.
 */
package com.lordenor.teachparent.ui.qa.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.qa.contract.ProfessionExpertContract;
import com.lordenor.teachparent.ui.qa.entity.MajorEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ProfessionExpertModel extends BaseModel implements ProfessionExpertContract.ProfessionExpertIModel {

    @Inject
    public ProfessionExpertModel() {
    }

    /**
     * keyword, pageNum and pageSize are forwarded as given after the token; no empty or null
     * keyword is replaced here.
     */
    @Override
    public Observable<MajorEntity> major(String keyword, int pageNum, int pageSize) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).major(token, keyword, pageNum, pageSize);
    }
}
