/*
 * MVP contract for the main Q&A screen, which uses four independent requests: the latest activity,
 * a combined search over questions and professors, scroll content by type, and a page of
 * professors. Each model Observable has its own Success/Error pair in the view.
 */
package com.lordenor.teachparent.ui.qa.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.ActivityHallEntity;
import com.lordenor.teachparent.ui.qa.entity.ExpertListEntity;
import com.lordenor.teachparent.ui.qa.entity.QAScrollEntity;
import com.lordenor.teachparent.ui.qa.entity.QASearchEntity;

import io.reactivex.Observable;

public interface QAConstract {
    interface QAIModel extends IModel {
        Observable<ActivityHallEntity> getActivityLatest();

        Observable<QASearchEntity> searchQuestionAndProfessor(String content);

        Observable<QAScrollEntity> getScroll(int type);

        /**
         * The argument order here is major then term, the reverse of
         * ExpertListConstract.professorPage. Both filters are boxed Integer, so either may be
         * null.
         */
        Observable<ExpertListEntity> professorPage(Integer major, Integer term, int page, int pagesize);
    }

    interface QAIView extends IView {
        void getActivityLatestSuccess(ActivityHallEntity entity);

        void getActivityLatestError(String message);

        void searchQuestionAndProfessorSuccess(QASearchEntity entity);

        void searchQuestionAndProfessorError(String message);

        void getScrollSuccess(QAScrollEntity entity);

        void getScrollError(String message);

        void professorPageSuccess(ExpertListEntity listEntity);

        void professorPageError(String message);
    }
}
