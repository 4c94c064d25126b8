/*
 * Pairs view and model interfaces for loading one activity and signing a child up to it. Each
 * model call returns an RxJava Observable whose item type matches the argument of the view's
 * Success method with the same name, and failures reach the view only as a message string.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.ActivityHallEntity;

import io.reactivex.Observable;

public interface ActivityDetailContract {

    interface ActivityDetailIView extends IView {

        // 获取活动详情
        void getActivityByIdSuccess(ActivityHallEntity data);
        void getActivityByIdError(String msg);
        // 报名活动
        void signUpActivitySuccess(ObjectBaseResult data);
        void signUpActivityError(String msg);

    }

    interface  ActivityDetailIModel extends IModel{

        // 获取活动详情
        Observable<ActivityHallEntity> getActivityById(int id);
        // 报名活动
        Observable<ObjectBaseResult> signUpActivity(int activityId, int childId);

    }
}
