/*
 * Submits one feedback entry from the feedback form and reports the server's ObjectBaseResult or
 * the error text to the view. The request is subscribed on the IO scheduler and observed on the
 * Android main thread. A loading dialog is shown when the subscription starts and hidden before
 * either outcome is passed on.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.my.contract.FeedbackContract;
import com.lordenor.teachparent.ui.my.entity.FeedbackBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * @desc 反馈建议
 */
public class FeedbackPresenter
        extends BasePresenter<FeedbackContract.FeedbackIView, FeedbackContract.FeedbackIModel> {

    @Inject
    public FeedbackPresenter(FeedbackContract.FeedbackIView baseView, FeedbackContract.FeedbackIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 添加意见反馈
     */
    public void addOpinionPage(FeedbackBean bean) {
        // The bean is passed to the model as it is, and none of its fields are checked here.
        baseModel.addOpinionPage(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This runs on the thread that called addOpinionPage during subscribe, not
                        // through the main-thread scheduler.
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseResult t) {
                        if (baseView != null) {
                            // The dialog is closed before the result is delivered, so the view's
                            // success handler starts with no dialog showing.
                            baseView.hideDialog();
                            baseView.addOpinionPageSuccess(t);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            // Only the string form of the error reaches the view, so the exception
                            // type can be read only from that text.
                            baseView.addOpinionPageError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
