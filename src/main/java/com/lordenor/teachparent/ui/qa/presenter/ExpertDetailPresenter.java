/*
 * Requests one expert's details by id and reports the result to the detail view. The model's
 * request runs on the RxJava io scheduler, and its callbacks come back on the Android main thread.
 * A loading dialog opens on subscribe and is closed before either the success or the error
 * callback reaches the view.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.qa.contract.ExpertDetailConstract;
import com.lordenor.teachparent.ui.qa.entity.ExpertEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ExpertDetailPresenter extends BasePresenter<ExpertDetailConstract.ExpertDetailIView, ExpertDetailConstract.ExpertDetailIModel> {
    @Inject
    public ExpertDetailPresenter(ExpertDetailConstract.ExpertDetailIView mView, ExpertDetailConstract.ExpertDetailIModel mModel) {
        super(mView, mModel);
    }

    public void professorDetail(int professorId) {
        baseModel.professorDetail(professorId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ExpertEntity>(baseView) {
            @Override
            public void onSubscribe(Disposable d) {
                // The view is checked for null in each callback rather than once up front, because
                // the field is read only when the callback runs.
                if (baseView != null) {
                    baseView.showDialog();
                }
            }

            @Override
            public void onNext(ExpertEntity model) {
                if (baseView != null) {
                    baseView.hideDialog();
                    baseView.professorDetailSuccess(model);
                }
            }

            @Override
            public void onBaseError(Throwable e) {
                if (baseView != null) {
                    baseView.hideDialog();
                    // Throwable.toString gives the exception class name followed by its message,
                    // if any.
                    baseView.professorDetailError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
