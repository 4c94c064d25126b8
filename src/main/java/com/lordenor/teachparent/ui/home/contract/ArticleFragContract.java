/*
 * Defines the view and model for an article list filtered by one tag id. Unlike the other list
 * calls in these contracts, this model call takes no limit or offset, so it has no paging
 * parameters.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.ArticleListEntity;

import io.reactivex.Observable;

public interface ArticleFragContract {

    interface ArticleFragIView extends IView {

        // 获取文章列表，根据标签id
        void getArticleInfoListSuccess(ArticleListEntity data);
        void getArticleInfoListError(String msg);
    }

    interface  ArticleFragIModel extends IModel{

        // 获取文章列表，根据标签id
        Observable<ArticleListEntity> getArticleInfoList(int typeId);

    }
}
