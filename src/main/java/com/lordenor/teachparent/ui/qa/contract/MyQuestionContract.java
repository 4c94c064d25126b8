/*
 * MVP contract for the user's own questions: the model fetches one page filtered by an int status,
 * and the view gets the resulting MyQAListEntity or an error message.
 */
package com.lordenor.teachparent.ui.qa.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.qa.entity.MyQAListEntity;

import io.reactivex.Observable;

public interface MyQuestionContract {
    interface MyQuestionIModel extends IModel {
        Observable<MyQAListEntity> myQuestionPage(int page, int status);
    }

    interface MyQuestionIView extends IView {
        void myQuestionPageSuccess(MyQAListEntity myQAListEntity);

        void myQuestionPageError(String message);
    }
}
