/*
 * MVP contract for listing majors: the model requests one page of MajorEntity by a string type
 * with page number and size, and the view gets the result or an error message.
 */
package com.lordenor.teachparent.ui.qa.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.qa.entity.MajorEntity;

import io.reactivex.Observable;

public interface ProfessionExpertContract {
    interface ProfessionExpertIModel extends IModel {
        Observable<MajorEntity> major(String type, int currentPage, int pageSize);
    }

    interface ProfessionExpertIView extends IView {
        void majorSuccess(MajorEntity majorEntity);

        void majorError(String message);
    }
}
