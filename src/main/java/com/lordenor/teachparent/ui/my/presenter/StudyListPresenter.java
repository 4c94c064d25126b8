/*
 * Loads one page of browse records for a view: the paging arguments and type go to the model
 * unchanged. The request runs on the io scheduler, and the result or the error text reaches the
 * view on the main thread. Unlike the other presenters here, it shows no loading dialog.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.my.contract.StudyListConstract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class StudyListPresenter extends BasePresenter<StudyListConstract.StudyListIView, StudyListConstract.StudyListIModel> {
    @Inject
    public StudyListPresenter(StudyListConstract.StudyListIView baseView, StudyListConstract.StudyListIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * pageNo, pageSize and type are not checked here; whatever values are passed in are forwarded
     * to the model as is.
     */
    public void browseRecords(int pageNo, int pageSize, int type) {
        baseModel.browseRecords(pageNo, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        // With a null view the error is dropped.
                        if (baseView != null) {
                            baseView.browseRecordsError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Left empty, so no dialog is shown for paging requests.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ObjectBaseResult objectBaseResult) {
                        if (baseView != null) {
                            baseView.browseRecordsSuccess(objectBaseResult);
                        }
                    }
                });
    }
}
