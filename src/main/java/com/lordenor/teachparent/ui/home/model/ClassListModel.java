/*
 * Requests courses one page at a time filtered by a tag id: getCourseByPageAndTagId puts the token
 * from SPUtils first and forwards page, pageSize and tagId in that order to the Api service from
 * MResponseManager.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.ClassListConstract;
import com.lordenor.teachparent.ui.home.entity.ClassListEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ClassListModel extends BaseModel implements ClassListConstract.ClassListIModel {
    @Inject
    public ClassListModel(){}

    @Override
    public Observable<ClassListEntity> getCourseByPageAndTagId(int page, int pageSize, int tagId) {
        return MResponseManager.obtainRetrofit(Api.class).getCourseByPageAndTagId(SPUtils.getSPUtils().getToken(),page,pageSize, tagId);
    }

}
