/*
 * Declares the contract for a single browse-history list: the model runs one paged, type-filtered
 * query as an Observable of ObjectBaseResult, and the view gets the result or an error message.
 */
package com.lordenor.teachparent.ui.my.contract;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;

import io.reactivex.Observable;

public interface StudyListConstract {
    interface StudyListIView extends IView {
        void browseRecordsSuccess(ObjectBaseResult objectBaseResult);
        void browseRecordsError(String msg);
    }

    interface StudyListIModel extends IModel {
        Observable<ObjectBaseResult> browseRecords(int currentPage,int pageSize,int type);
    }
}
