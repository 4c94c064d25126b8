/*
 * Declares the view and model for a paged list of evaluation questionnaires. The model takes
 * limit, then offset, and emits the list entity that the view's Success method receives, and
 * failures come as a message string.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.EvaluationListEntity;

import io.reactivex.Observable;

public interface EvaluationListConstract {

    interface EvaluationListIView extends IView {

        // 分页获取评测问卷
        void getEvaluationByPageSuccess(EvaluationListEntity data);
        void getEvaluationByPageError(String msg);

    }

    interface  EvaluationListIModel extends IModel{

        // 分页获取评测问卷
        Observable<EvaluationListEntity> getEvaluationByPage(int limit, int offset);

    }
}
