/*
 * Loads pages of live entries by type and forwards each result or error to the view. Both public
 * methods follow the same pattern: they ask the model for an observable, run it on RxJava's IO
 * scheduler and deliver it on the Android main thread. onNext maps to a success callback, and
 * onBaseError maps to an error callback carrying the exception text. The two methods differ only
 * in which model query and which pair of view callbacks they use.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.LiveListConstract;
import com.lordenor.teachparent.ui.home.entity.LiveEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LiveListPresenter extends BasePresenter<LiveListConstract.LiveListIView, LiveListConstract.LiveListIModel> {

    @Inject
    public LiveListPresenter(LiveListConstract.LiveListIView view, LiveListConstract.LiveListIModel model) {
        super(view, model);
    }


    /**
     * typeId, pageIndex and pageSize pass straight to the model unchanged; no range checks happen
     * here, so paging rules live in the model or beyond it.
     */
    public void getLiveByType(int typeId, int pageIndex, int pageSize) {
        baseModel.getLiveByType(typeId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveEntity>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveEntity authResponse) {
                        // The view is checked for null before each callback because the callback
                        // runs later on the main thread, and the view reference may be null by
                        // then.
                        if (baseView != null) {
                            baseView.getLiveByTypeSuccess(authResponse);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            // toString yields the exception class name followed by its message,
                            // for example "java.net.SocketTimeoutException: timeout", and that
                            // whole string is what the view receives.
                            baseView.getLiveByTypeError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void getStudyLiveByType(int typeId, int pageIndex, int pageSize) {
        baseModel.getStudyLiveByType(typeId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveEntity>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveEntity authResponse) {
                        if (baseView != null) {
                            baseView.getStudyLiveByTypeSuccess(authResponse);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.getStudyLiveByTypeError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
