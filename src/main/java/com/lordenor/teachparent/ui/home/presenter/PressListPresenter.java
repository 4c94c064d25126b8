/*
 * Requests one page of publications and passes the outcome to the view. The model observable runs
 * on RxJava's IO scheduler and is observed on the Android main thread. A page arrives at the
 * view's success callback, and an error reported through onBaseError arrives at the error callback
 * as the exception's toString text.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.PressListConstract;
import com.lordenor.teachparent.ui.home.entity.PublicationListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PressListPresenter extends BasePresenter<PressListConstract.PressListIView, PressListConstract.PressListIModel> {

    @Inject
    public PressListPresenter(PressListConstract.PressListIView view, PressListConstract.PressListIModel model) {
        super(view, model);
    }


    /**
     * pageIndex and pageSize go to the model unchanged, so what the first page index or an empty
     * page means is decided there; each call starts a separate request.
     */
    public void getPublicationList(int pageIndex, int pageSize) {
        baseModel.getPublicationList(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PublicationListEntity>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PublicationListEntity authResponse) {
                        if (baseView != null) {
                            baseView.getPublicationListSuccess(authResponse);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.getPublicationListError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
