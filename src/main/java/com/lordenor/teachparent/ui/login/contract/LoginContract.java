package com.lordenor.teachparent.ui.login.contract;

import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.login.entity.CodeBody;
import com.lordenor.teachparent.ui.login.entity.LoginBody;
import com.lordenor.teachparent.ui.login.entity.LoginEntity;
import com.lordenor.teachparent.ui.login.entity.UserInfoEntity;

import io.reactivex.Observable;

/**
 * getModifyCode reports the raw BaseResult, while login and getUserDetail return typed entities.
 * getUserDetail takes no argument because the model supplies the token from saved preferences
 * itself. Each request has a success and an error view callback, and the error callback gets only
 * a message string.
 */
public interface LoginContract {

    /**
     * View层
     * 继承IView
     */
    interface LoginIView extends IView {

        /**
         * 登录成功
         *
         * @param loginEntity LoginEntity
         */
        void loginSuccess(LoginEntity loginEntity);

        /**
         * 登录失败
         *
         * @param msg String
         */
        void loginError(String msg);

        /**
         * 获取验证码成功
         *
         * @param baseResult BaseResult
         */
        void getModifyCodeSuccess(BaseResult baseResult);

        /**
         * 获取验证码失败
         *
         * @param msg String
         */
        void getModifyCodeError(String msg);

        /**
         * 获取个人信息成功
         *
         * @param userInfoEntity UserInfoEntity
         */
        void getUserDetailSuccess(UserInfoEntity userInfoEntity);

        /**
         * 获取个人信息失败
         *
         * @param msg String
         */
        void getUserDetailError(String msg);

    }

    /**
     * Model层
     * 继承IModel
     */
    interface LoginIModel extends IModel {

        /**
         * 登录
         *
         * @param loginBody LoginBody
         * @return Observable<LoginEntity>
         */
        Observable<LoginEntity> login(LoginBody loginBody);

        /**
         * 获取用户信息
         *
         * @return Observable<UserInfoEntity>
         */
        Observable<UserInfoEntity> getUserDetail();

        /**
         * 获取验证码
         *
         * @param codeBody CodeBody
         * @return Observable<BaseResult>
         */
        Observable<BaseResult> getModifyCode(CodeBody codeBody);


    }
}
