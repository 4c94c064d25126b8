/*
 * Turns profile-completion steps into network Observables. Each call obtains an Api proxy from
 * MResponseManager and passes the token read from SPUtils, so a token must already be stored. The
 * first-login pass, the user-detail update and the grade list are separate requests that share no
 * state here. Nothing subscribes or picks threads in this model.
 */
package com.lordenor.teachparent.ui.login.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.StringBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.login.contract.PerfectInfoContract;
import com.lordenor.teachparent.ui.login.entity.GradeEntity;
import com.lordenor.teachparent.ui.login.entity.UserInfoBody;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PerfectInfoModel extends BaseModel implements PerfectInfoContract.PerfectInfoIModel {
    /**
     * 无参数构造函数，用于dagger初始化对象用
     */
    @Inject
    public PerfectInfoModel() {
        // The no-argument constructor lets the injection factory create the model with no
        // dependencies.
        super();
    }

    /**
     * 完善资料
     *
     * @return Observable<StringBaseResult>
     */
    @Override
    public Observable<StringBaseResult> passFirstLogin() {
        // Sends only the token; no other input is involved.
        return MResponseManager.obtainRetrofit(Api.class)
                .passFirstLogin(SPUtils.getSPUtils().getToken());
    }

    /**
     * 完善用户信息
     *
     * @param userInfoBody UserInfoBody
     * @return Observable<StringBaseResult>
     */
    @Override
    public Observable<StringBaseResult> updateUserDetail(UserInfoBody userInfoBody) {
        // The token comes first, followed by the UserInfoBody unchanged.
        return MResponseManager.obtainRetrofit(Api.class)
                .updateUserDetail(SPUtils.getSPUtils().getToken(), userInfoBody);
    }

    /**
     * 年级列表
     *
     * @return Observable<GradeEntity>
     */
    @Override
    public Observable<GradeEntity> getGrade() {
        // Grade list request authenticated by the same stored token.
        return MResponseManager.obtainRetrofit(Api.class)
                .getGrade(SPUtils.getSPUtils().getToken());
    }

}
