/*
 * Requests one page of question records from the model for the given page number and size and
 * passes it to the view. The work runs on the io scheduler, the results are delivered on the main
 * thread, and no loading dialog is managed here.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.qa.contract.MyQuestionContract;
import com.lordenor.teachparent.ui.qa.entity.MyQAListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MyQuestionPresenter extends BasePresenter<MyQuestionContract.MyQuestionIView, MyQuestionContract.MyQuestionIModel> {
    @Inject
    public MyQuestionPresenter(MyQuestionContract.MyQuestionIView mView, MyQuestionContract.MyQuestionIModel mModel) {
        super(mView, mModel);
    }

    public void myQuestionPage(int pageNum, int pageSize) {
        baseModel.myQuestionPage(pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MyQAListEntity>(baseView) {
            @Override
            public void onBaseError(Throwable e) {
                // Each callback skips the view when baseView is null at delivery time, so a result
                // that arrives then is dropped without notice; errors reach the view as
                // Throwable.toString text.
                if (baseView != null) {
                    baseView.myQuestionPageError(e.toString());
                }
            }

            @Override
            public void onNext(MyQAListEntity model) {
                if (baseView != null) {
                    baseView.myQuestionPageSuccess(model);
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
