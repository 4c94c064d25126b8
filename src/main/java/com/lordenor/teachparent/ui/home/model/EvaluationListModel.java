/*
 * Requests one page of evaluations: getEvaluationByPage puts the token from SPUtils first and
 * forwards page and pageSize unchanged to the Api service from MResponseManager, returning an
 * Observable of EvaluationListEntity.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.EvaluationListConstract;
import com.lordenor.teachparent.ui.home.entity.EvaluationListEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class EvaluationListModel extends BaseModel implements EvaluationListConstract.EvaluationListIModel{
    @Inject
    public EvaluationListModel(){}
    @Override
    public Observable<EvaluationListEntity> getEvaluationByPage(int page, int pageSize) {
        return MResponseManager.obtainRetrofit(Api.class).getEvaluationByPage(SPUtils.getSPUtils().getToken(),page,pageSize);
    }
}
