/*
 * Fetches one publication and records a visit to a resource, forwarding each outcome to the view.
 * Each method subscribes to a model observable on RxJava's IO scheduler and observes on the
 * Android main thread, so view callbacks run on the UI thread. Results go to a success callback,
 * and failures reported through onBaseError go to an error callback as the exception's toString
 * text. The two requests are independent, and no call order between them is enforced here.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.PressDetailContract;
import com.lordenor.teachparent.ui.home.entity.PublicationEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PressDetailPresenter extends BasePresenter<PressDetailContract.PressDetailIView, PressDetailContract.PressDetailIModel> {

    @Inject
    public PressDetailPresenter(PressDetailContract.PressDetailIView view, PressDetailContract.PressDetailIModel model) {
        super(view, model);
    }

    /**
     * showDialog is called in onSubscribe, which RxJava invokes before any item or error, so the
     * dialog is requested before either result callback can fire.
     */
    public void getPublicationById(int publicationId) {
        baseModel.getPublicationById(publicationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PublicationEntity>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(PublicationEntity authResponse) {
                        if (baseView != null) {
                            baseView.getPublicationByIdSuccess(authResponse);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.getPublicationByIdError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * resourceId and resouceType are forwarded as given; the success callback receives the raw
     * ObjectBaseResult rather than an unpacked entity.
     */
    public void saveVisitLog(int resourceId, int resouceType) {
        baseModel.saveVisitLog(resourceId, resouceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObjectBaseResult authResponse) {
                        if (baseView != null) {
                            baseView.saveVisitLogSuccess(authResponse);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.saveVisitLogError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
