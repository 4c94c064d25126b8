/*
 * Pairs view and model interfaces for a publisher article detail: logging a visit and loading the
 * publication by id. saveVisitLog takes a target id and a type code, the same shape as the
 * visit-log calls in the course and article detail contracts.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.PublicationEntity;

import io.reactivex.Observable;

public interface PressDetailContract {

    interface PressDetailIView extends IView {

        // 保存浏览记录
        void saveVisitLogSuccess(ObjectBaseResult data);
        void saveVisitLogError(String msg);
        // 获取文章详情
        void getPublicationByIdSuccess(PublicationEntity data);
        void getPublicationByIdError(String msg);

    }

    interface  PressDetailIModel extends IModel{

        // 保存浏览记录
        Observable<ObjectBaseResult> saveVisitLog(int articleId, int type);
        // 获取文章详情
        Observable<PublicationEntity> getPublicationById(int articleId);

    }
}
