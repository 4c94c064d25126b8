/*
 * Declares the contract for the learning progress list: the model loads one page by page number
 * and size as an Observable of LearnProgressEntity, and the view gets the entity or an error
 * message.
 */
package com.lordenor.teachparent.ui.my.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.my.entity.LearnProgressEntity;

import io.reactivex.Observable;

public interface LearnProgressConstract {
    interface LearnProgressIView extends IView {
        void learnPageSuccess(LearnProgressEntity learnProgressEntity);
        void learnPageError(String msg);
    }

    interface LearnProgressIModel extends IModel {
        Observable<LearnProgressEntity> learnPage(int currentPage, int size);
    }
}
