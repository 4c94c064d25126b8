/*
 * Declares the contract shared by three paged lists. The model returns one Observable per query,
 * and the view has a dedicated success and error callback for each. This lets a presenter route
 * every query's outcome to its own pair of methods.
 */
package com.lordenor.teachparent.ui.my.contract;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.my.entity.CollectionArticleEntity;

import io.reactivex.Observable;

public interface FindContract {
    interface FindIModel extends IModel {
        /**
         * Takes an extra type argument and yields an untyped ObjectBaseResult, unlike the two
         * queries below, which both yield CollectionArticleEntity.
         */
        Observable<ObjectBaseResult> browseRecords(int currentPage,int pageSize,int type);
        Observable<CollectionArticleEntity> getCollectionPage(int currentPage, int size);
        Observable<CollectionArticleEntity> getLikePage(int currentPage,int size);
    }

    interface FindIView extends IView {
        void browseRecordsSuccess(ObjectBaseResult objectBaseResult);
        void browseRecordsError(String msg);
        void getCollectionPageSuccess(CollectionArticleEntity collectionArticleEntity);
        void getCollectionPageError(String msg);
        void getLikePageSuccess(CollectionArticleEntity collectionArticleEntity);
        void getLikePageError(String msg);
    }
}
