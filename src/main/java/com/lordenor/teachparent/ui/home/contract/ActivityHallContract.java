/*
 * Declares the view and model for a paged activity list. The model takes a page size and an offset
 * and emits the list entity that the view's Success method accepts, and errors arrive as a message
 * string.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.ActivityHallListEntity;

import io.reactivex.Observable;

public interface ActivityHallContract {

    interface ActivityHallIView extends IView {

        // 获取活动列表
        void getActivityPageSuccess(ActivityHallListEntity data);
        void getActivityPageError(String msg);
    }

    interface  ActivityHallIModel extends IModel{

        // 获取活动列表
        Observable<ActivityHallListEntity> getActivityPage(int limit, int offset);
    }
}
