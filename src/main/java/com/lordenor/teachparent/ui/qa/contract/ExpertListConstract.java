/*
 * MVP contract for a paged expert list: the model fetches one page by filters and sort order, and
 * the view receives that page or an error message.
 */
package com.lordenor.teachparent.ui.qa.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.qa.entity.ExpertListEntity;

import io.reactivex.Observable;

public interface ExpertListConstract {
    interface ExpertListIModel extends IModel {
        /**
         * The filters are boxed Integer and String, so they can be passed as null; the page
         * arguments are primitive and cannot.
         */
        Observable<ExpertListEntity> professorPage(Integer term, String major, Integer year, Integer sort, int currentPage, int pageSize);
    }

    interface ExpertListIView extends IView {
        void professorPageSuccess(ExpertListEntity listEntity);

        void professorPageError(String message);
    }
}
