/*
 * Fetches one page of learning-progress data and passes the LearnProgressEntity or the error text
 * to the view. The model's request is subscribed on the IO scheduler, and the result is observed
 * on the Android main thread. No loading dialog is shown.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.my.contract.LearnProgressConstract;
import com.lordenor.teachparent.ui.my.entity.LearnProgressEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 学习进度
 */
public class LearnProgressPresenter
        extends BasePresenter<LearnProgressConstract.LearnProgressIView, LearnProgressConstract.LearnProgressIModel> {

    /**
     * Dagger constructs this presenter through LearnProgressPresenter_Factory with the screen's
     * view and model.
     */
    @Inject
    public LearnProgressPresenter(LearnProgressConstract.LearnProgressIView baseView, LearnProgressConstract.LearnProgressIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 获取学习进度
     *
     * @param page     页码
     * @param pageSize 每页条数
     */
    public void learnPage(int page, int pageSize) {
        // page and pageSize are forwarded unchanged, so their valid range is whatever the model
        // and the server accept.
        baseModel.learnPage(page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LearnProgressEntity>(baseView) {
                    // Empty, so fetching a page shows no progress indicator.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LearnProgressEntity tBaseResult) {
                        if (baseView != null) {
                            // The null check drops the result if there is no view when it arrives.
                            baseView.learnPageSuccess(tBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            // The view gets throwable.toString(), which is the class name plus the
                            // message, for example "java.io.IOException: closed".
                            baseView.learnPageError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
