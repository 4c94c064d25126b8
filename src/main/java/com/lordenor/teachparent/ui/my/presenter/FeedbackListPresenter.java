/*
 * Loads one page of submitted feedback for the list screen and passes either the entity or the
 * error text to the view. The model's request runs on the IO scheduler, and its result is
 * delivered on the Android main thread. No loading dialog is shown for this request.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.my.contract.FeedbackListContract;
import com.lordenor.teachparent.ui.my.entity.FeedbackListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * @desc 反馈建议列表
 */
public class FeedbackListPresenter
        extends BasePresenter<FeedbackListContract.FeedbackListIView, FeedbackListContract.FeedbackListIModel> {

    @Inject
    public FeedbackListPresenter(FeedbackListContract.FeedbackListIView baseView, FeedbackListContract.FeedbackListIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 反馈列表
     *
     * @param page     页码
     * @param pageSize 每页条数
     */
    public void getOpinionPage(int page, int pageSize) {
        // page and pageSize go to the model unchanged and are not checked here, so whether paging
        // starts at 0 or 1 is decided by the model and the server.
        baseModel.getOpinionPage(page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FeedbackListEntity>(baseView) {
                    // Left empty, so no loading indicator appears while a page is fetched.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FeedbackListEntity tBaseResult) {
                        // The null check skips the callback if there is no view when the page
                        // arrives.
                        if (baseView != null) {
                            baseView.getOpinionPageSuccess(tBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            // The view receives throwable.toString(), which holds the class name
                            // and message, not the throwable itself.
                            baseView.getOpinionPageError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
