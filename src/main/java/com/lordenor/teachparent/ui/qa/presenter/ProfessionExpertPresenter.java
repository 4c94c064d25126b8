/*
 * Looks up majors by name, one page at a time, and passes the result to the view. The model's
 * request is subscribed on the io scheduler and observed on the main thread. Success goes to
 * majorSuccess and failure to majorError, with no loading dialog involved.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.qa.contract.ProfessionExpertContract;
import com.lordenor.teachparent.ui.qa.entity.MajorEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProfessionExpertPresenter extends BasePresenter<ProfessionExpertContract.ProfessionExpertIView, ProfessionExpertContract.ProfessionExpertIModel> {
    @Inject
    public ProfessionExpertPresenter(ProfessionExpertContract.ProfessionExpertIView mView, ProfessionExpertContract.ProfessionExpertIModel mModel) {
        super(mView, mModel);
    }

    public void major(String name, int pageNum, int pageSize) {
        // BaseObserver is given the view as well; the overrides below call the view only when
        // baseView is not null, and they report errors as Throwable.toString text.
        baseModel.major(name, pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MajorEntity>(baseView) {
            @Override
            public void onNext(MajorEntity model) {
                if (baseView != null) {
                    baseView.majorSuccess(model);
                }
            }

            @Override
            public void onBaseError(Throwable e) {
                if (baseView != null) {
                    baseView.majorError(e.toString());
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
