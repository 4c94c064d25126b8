/*
 * Serves the change-phone flow by turning each call into a Retrofit request through an Api proxy
 * obtained from MResponseManager. Results come back as Observables for the caller to subscribe to.
 */
package com.lordenor.teachparent.ui.my.model;

import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.login.entity.CodeBody;
import com.lordenor.teachparent.ui.my.contract.ChangePhoneConstract;
import com.lordenor.teachparent.ui.my.entity.ChangePhoneBody;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ChangePhoneModel extends BaseModel implements ChangePhoneConstract.ChangePhoneIModel {
    @Inject
    public ChangePhoneModel() {
    }

    @Override
    public Observable<BaseResult> getModifyCode(CodeBody body) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.getModifyCode(body);
    }

    @Override
    public Observable<ObjectBaseResult> updateGuardianPhone(ChangePhoneBody body) {
        Api api = MResponseManager.obtainRetrofit(Api.class);
        return api.updateGuardianPhone(SPUtils.getSPUtils().getToken(),body);
    }
}
