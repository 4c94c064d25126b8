/*
 * Data layer for the expert list. It requests one page of professors filtered by major, name and
 * school, with a sort type, reading the token from SPUtils at call time.
 */
package com.lordenor.teachparent.ui.qa.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.qa.contract.ExpertListConstract;
import com.lordenor.teachparent.ui.qa.entity.ExpertListEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ExpertListModel extends BaseModel implements ExpertListConstract.ExpertListIModel {


    @Inject
    public ExpertListModel() {
    }

    /**
     * majorId, schoolId and sortType are boxed Integers, so they may be null. They and name are
     * forwarded in this order without any substitution.
     */
    @Override
    public Observable<ExpertListEntity> professorPage(Integer majorId, String name, Integer schoolId, Integer sortType, int pageNum, int pageSize) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).professorPage(token, majorId, name,schoolId,  sortType,pageNum, pageSize);
    }

}
