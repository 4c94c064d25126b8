/*
 * Declares the view and model for two live lists, a featured one and a seminar one. Both model
 * calls take liveType, limit and offset and emit the same LiveEntity type, so only the method
 * called tells the view which list a result belongs to.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.LiveEntity;

import io.reactivex.Observable;

public interface LiveListConstract {

    interface LiveListIView extends IView {

        // 获取精品直播
        void getLiveByTypeSuccess(LiveEntity data);
        void getLiveByTypeError(String msg);
        // 研讨课直播
        void getStudyLiveByTypeSuccess(LiveEntity data);
        void getStudyLiveByTypeError(String msg);

    }

    interface  LiveListIModel extends IModel{

        // 获取精品直播
        Observable<LiveEntity> getLiveByType(int liveType, int limit, int offset);
        // 研讨课直播
        Observable<LiveEntity> getStudyLiveByType(int liveType, int limit, int offset);

    }
}
