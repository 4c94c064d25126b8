/*
 * Declares the view and model for a paged bulletin list. The model takes a page size and an offset
 * and emits the list entity handed to the view's Success method, and a failure is reported as a
 * message string.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.BulletinListEntity;

import io.reactivex.Observable;

public interface BulletinListConstract {

    interface BulletinListIView extends IView {

        // 获取公告列表
        void getBulletinPageSuccess(BulletinListEntity data);
        void getBulletinPageError(String msg);

    }

    interface  BulletinListIModel extends IModel{

        // 获取公告列表
        Observable<BulletinListEntity> getBulletinPage(int limit, int offset);

    }
}
