/*
 * Declares the contract for submitting feedback: the model turns a FeedbackBean into an Observable
 * of ObjectBaseResult, and the view gets either that result or an error message string.
 */
package com.lordenor.teachparent.ui.my.contract;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.my.entity.FeedbackBean;

import io.reactivex.Observable;

public interface FeedbackContract {
    interface FeedbackIView extends IView {
        void addOpinionPageSuccess(ObjectBaseResult objectBaseResult);
        void addOpinionPageError(String msg);
    }

    interface FeedbackIModel extends IModel {
        Observable<ObjectBaseResult> addOpinionPage(FeedbackBean feedbackBean);
    }
}
