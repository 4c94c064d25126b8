/*
 * Sets up the view and model for loading one bulletin by id. The model emits the bulletin entity
 * that the view's Success method takes, and the Error method gets only a message string.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.BulletinEntity;

import io.reactivex.Observable;

public interface BulletinDetailContract {

    interface BulletinDetailIView extends IView {

        // 获取公告详情
        void getBulletinByIdSuccess(BulletinEntity data);
        void getBulletinByIdError(String msg);
    }

    interface  BulletinDetailIModel extends IModel{

        // 获取公告详情
        Observable<BulletinEntity> getBulletinById(int id);

    }
}
