/*
 * Defines the view and model for a paged publisher article list. The model takes limit, then
 * offset, and emits the list entity passed to the view's Success method, and failures arrive as
 * message strings.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.PublicationListEntity;

import io.reactivex.Observable;

public interface PressListConstract {

    interface PressListIView extends IView {

        // 获取出版社文章列表
        void getPublicationListSuccess(PublicationListEntity data);
        void getPublicationListError(String msg);

    }

    interface  PressListIModel extends IModel{

        // 获取出版社文章列表
        Observable<PublicationListEntity> getPublicationList(int limit, int offset);

    }
}
