/*
 * MVP contract for an expert's detail page: the model loads one professor by id as an Observable,
 * and the view gets either the ExpertEntity or an error message.
 */
package com.lordenor.teachparent.ui.qa.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.qa.entity.ExpertEntity;

import io.reactivex.Observable;

public interface ExpertDetailConstract {
    interface ExpertDetailIModel extends IModel {
        Observable<ExpertEntity> professorDetail(int professorId);
    }

    interface ExpertDetailIView extends IView {
        void professorDetailError(String message);

        void professorDetailSuccess(ExpertEntity entity);
    }
}
