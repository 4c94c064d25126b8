/*
 * Serves one view through four independent requests: a scroll list by type, a combined question
 * and expert search by keyword, the latest activity, and a sorted page of experts. Each method
 * takes the model's request, runs it on the io scheduler and observes it on the main thread. It
 * forwards either the result or the Throwable.toString error text to a matching pair of view
 * callbacks, and each callback first checks baseView for null. Only the search opens a loading
 * dialog, yet three of the four requests close it, so these calls interact through that shared
 * dialog.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.entity.ActivityHallEntity;
import com.lordenor.teachparent.ui.qa.contract.QAConstract;
import com.lordenor.teachparent.ui.qa.entity.ExpertListEntity;
import com.lordenor.teachparent.ui.qa.entity.QAScrollEntity;
import com.lordenor.teachparent.ui.qa.entity.QASearchEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class QAPresenter extends BasePresenter<QAConstract.QAIView, QAConstract.QAIModel> {
    @Inject
    public QAPresenter(QAConstract.QAIView mView, QAConstract.QAIModel mModel) {
        super(mView, mModel);
    }

    public void getScroll(int type) {
        baseModel.getScroll(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<QAScrollEntity>(baseView) {
            @Override
            public void onNext(QAScrollEntity model) {
                if (baseView != null) {
                    // hideDialog runs on both outcomes even though this request's onSubscribe
                    // shows nothing, so it can close a dialog opened by a search that is still
                    // pending.
                    baseView.hideDialog();
                    baseView.getScrollSuccess(model);
                }
            }

            @Override
            public void onBaseError(Throwable e) {
                if (baseView != null) {
                    baseView.hideDialog();
                    baseView.getScrollError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    public void searchQuestionAndProfessor(String keyword) {
        // With RxJava 2, onSubscribe runs on the thread that called subscribe, not on the
        // observeOn thread, so showDialog happens on the caller's thread before the request
        // starts.
        baseModel.searchQuestionAndProfessor(keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<QASearchEntity>(baseView) {
            @Override
            public void onSubscribe(Disposable d) {
                if (baseView != null) {
                    baseView.showDialog();
                }
            }

            @Override
            public void onNext(QASearchEntity model) {
                if (baseView != null) {
                    baseView.hideDialog();
                    baseView.searchQuestionAndProfessorSuccess(model);
                }
            }

            @Override
            public void onBaseError(Throwable e) {
                if (baseView != null) {
                    baseView.hideDialog();
                    baseView.searchQuestionAndProfessorError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getActivityLatest() {
        baseModel.getActivityLatest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ActivityHallEntity>(baseView) {
            @Override
            public void onNext(ActivityHallEntity model) {
                if (baseView != null) {
                    baseView.hideDialog();
                    // Like getScroll, this request hides the dialog on success and on error
                    // without having shown it.
                    baseView.getActivityLatestSuccess(model);
                }
            }

            @Override
            public void onBaseError(Throwable e) {
                if (baseView != null) {
                    baseView.hideDialog();
                    baseView.getActivityLatestError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Unlike ExpertListPresenter.professorPage, every argument here is a primitive int and there
     * is no major or keyword filter; the dialog is left untouched.
     */
    public void professorPage(int pageNum, int pageSize, int sortField, int sortType) {
        baseModel.professorPage(pageNum, pageSize, sortField, sortType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ExpertListEntity>(baseView) {
            @Override
            public void onNext(ExpertListEntity model) {
                if (baseView != null) {
                    baseView.professorPageSuccess(model);
                }
            }

            @Override
            public void onBaseError(Throwable e) {
                if (baseView != null) {
                    baseView.professorPageError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
