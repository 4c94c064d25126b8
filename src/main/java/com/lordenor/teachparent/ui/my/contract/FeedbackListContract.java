/*
 * Declares the contract for paging through submitted feedback: the model fetches one page by page
 * number and page size, and the view receives the parsed page entity or an error message.
 */
package com.lordenor.teachparent.ui.my.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.my.entity.FeedbackListEntity;

import io.reactivex.Observable;

public interface FeedbackListContract {

    interface FeedbackListIModel extends IModel {
        Observable<FeedbackListEntity> getOpinionPage(int currentPage,int size);

    }
    interface FeedbackListIView extends IView {
        void getOpinionPageSuccess(FeedbackListEntity feedbackListEntity);
        void getOpinionPageError(String msg);
    }
}
