/*
 * Declares the contract behind the profile tab's counters. The model returns Observables for the
 * collection and like totals and for the question count. The view, implemented by MyFragment, gets
 * a success or error callback for each.
 */
package com.lordenor.teachparent.ui.my.contract;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.my.entity.MyInfoEntity;

import io.reactivex.Observable;

public interface MyContract {
    interface MyIView extends IView {
        void getCollectionAndLikeSuccess(MyInfoEntity myInfoEntity);
        void getCollectionAndLikeError(String msg);
        void getQuestionCountError(String msg);
        void getQuestionCountSuccess(ObjectBaseResult objectBaseResult);

    }

    interface MyIModel extends IModel {
        Observable<MyInfoEntity> getCollectionAndLike();
        Observable<ObjectBaseResult> getQuestionCount();
    }
}
