/*
 * Provides the view and model for a tagged, paged article list. showTags loads the tag set as a
 * TabEntity. getArticleInfoList takes limit, offset and tagId, unlike the method of the same name
 * in ArticleFragContract, which takes only a tag id.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.ArticleListEntity;
import com.lordenor.teachparent.ui.home.entity.TabEntity;

import io.reactivex.Observable;

public interface FindListConstract {

    interface FindListIView extends IView {

        // 获取文章列表
        void getArticleInfoListSuccess(ArticleListEntity data);
        void getArticleInfoListError(String msg);
        // 标签
        void showTagsSuccess(TabEntity data);
        void showTagsError(String msg);

    }

    interface  FindListIModel extends IModel{

        // 获取文章列表
        Observable<ArticleListEntity> getArticleInfoList(int limit, int offset, int tagId);
        // 标签
        Observable<TabEntity> showTags();

    }
}
