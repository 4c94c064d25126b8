/*
 * Fetches one page of evaluations for a list screen. getEvaluationByPage passes pageNum and
 * pageSize to the model unchanged, runs the request on the RxJava IO scheduler, and delivers
 * either the EvaluationListEntity or the error's toString() text to the view on the Android main
 * thread. No loading dialog is shown, and a null baseView drops the result without notice.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.EvaluationListConstract;
import com.lordenor.teachparent.ui.home.entity.EvaluationListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EvaluationListPresenter extends BasePresenter<EvaluationListConstract.EvaluationListIView, EvaluationListConstract.EvaluationListIModel> {

    @Inject
    public EvaluationListPresenter(EvaluationListConstract.EvaluationListIView view, EvaluationListConstract.EvaluationListIModel model) {
        super(view, model);
    }

    /**
     * Neither argument is checked here, and both go straight to baseModel.getEvaluationByPage, so
     * the caller controls paging, for example by asking for page 2 with size 10.
     */
    public void getEvaluationByPage(int pageNum, int pageSize) {
        baseModel.getEvaluationByPage(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaluationListEntity>(baseView) {
                    // Left empty, so no dialog covers the list while a page loads.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EvaluationListEntity evaluationListEntity) {
                        if (baseView != null) {
                            baseView.getEvaluationByPageSuccess(evaluationListEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        // The view gets the exception's class name and message together, for
                        // example "java.io.IOException: timeout".
                        if (baseView != null) {
                            baseView.getEvaluationByPageError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
