package com.lordenor.teachparent.ui.login.contract;

import com.lordenor.lib_core.Http.StringBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.login.entity.GradeEntity;
import com.lordenor.teachparent.ui.login.entity.UserInfoBody;

import io.reactivex.Observable;

/**
 * passFirstLogin and updateUserDetail both answer with StringBaseResult, and getGrade returns
 * GradeEntity. No model call takes a token: the implementation reads it from saved preferences on
 * each call, so these requests use whichever token is current. Each call has a matching success
 * and error callback.
 */
public interface PerfectInfoContract {

    /**
     * View层
     * 继承IView
     */
    interface PerfectInfoIView extends IView {

        /**
         * 完善资料成功
         *
         * @param stringBaseResult StringBaseResult
         */
        void passFirstLoginSuccess(StringBaseResult stringBaseResult);

        /**
         * 完善资料失败
         *
         * @param msg String
         */
        void passFirstLoginError(String msg);

        /**
         * 完善用户信息成功
         *
         * @param stringBaseResult StringBaseResult
         */
        void updateUserDetailSuccess(StringBaseResult stringBaseResult);

        /**
         * 完善用户信息失败
         *
         * @param msg String
         */
        void updateUserDetailError(String msg);

        /**
         * 获取年级列表成功
         *
         * @param gradeEntity GradeEntity
         */
        void getGradeSuccess(GradeEntity gradeEntity);

        /**
         * 获取年级列表失败
         *
         * @param msg String
         */
        void getGradeError(String msg);

    }

    /**
     * Model层
     * 继承IModel
     */
    interface PerfectInfoIModel extends IModel {

        /**
         * 完善资料
         *
         * @return Observable<StringBaseResult>
         */
        Observable<StringBaseResult> passFirstLogin();

        /**
         * 完善用户信息
         *
         * @param userInfoBody UserInfoBody
         * @return Observable<StringBaseResult>
         */
        Observable<StringBaseResult> updateUserDetail(UserInfoBody userInfoBody);

        /**
         * 年级列表
         *
         * @return Observable<GradeEntity>
         */
        Observable<GradeEntity> getGrade();



    }
}
