/*
 * Turns login-screen actions into network Observables built from an Api proxy that
 * MResponseManager provides on each call. Login and verification-code requests send only their
 * body, with no token, while the user-detail request passes the SPUtils token. A caller therefore
 * needs a stored token before getUserDetail. Nothing subscribes here.
 */
package com.lordenor.teachparent.ui.login.model;

import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.login.contract.LoginContract;
import com.lordenor.teachparent.ui.login.entity.CodeBody;
import com.lordenor.teachparent.ui.login.entity.LoginBody;
import com.lordenor.teachparent.ui.login.entity.LoginEntity;
import com.lordenor.teachparent.ui.login.entity.UserInfoEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LoginModel extends BaseModel implements LoginContract.LoginIModel {
    /**
     * 无参数构造函数，用于dagger初始化对象用
     */
    @Inject
    public LoginModel() {
        // The no-argument constructor lets the injection factory create the model with no
        // dependencies.
        super();
    }

    /**
     * 登录
     *
     * @param loginBody LoginBody
     * @return Observable<LoginEntity>
     */
    @Override
    public Observable<LoginEntity> login(LoginBody loginBody) {
        // No token is sent, since login is the call made before one exists.
        return MResponseManager.obtainRetrofit(Api.class)
                .login(loginBody);
    }

    /**
     * 获取用户信息
     *
     * @return Observable<UserInfoEntity>
     */
    @Override
    public Observable<UserInfoEntity> getUserDetail() {
        // Reads the token at call time, so it must already be stored when this is invoked.
        return MResponseManager.obtainRetrofit(Api.class)
                .getUserDetail(SPUtils.getSPUtils().getToken());
    }

    /**
     * 获取验证码
     *
     * @param codeBody CodeBody
     * @return Observable<BaseResult>
     */
    @Override
    public Observable<BaseResult> getModifyCode(CodeBody codeBody) {
        // The code request carries no token, only the CodeBody.
        return MResponseManager.obtainRetrofit(Api.class).getModifyCode(codeBody);
    }
}
