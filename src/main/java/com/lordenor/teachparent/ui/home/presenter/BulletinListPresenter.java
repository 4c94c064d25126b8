/*
 * Requests one page of bulletins and reports the list entity or an error to the bulletin list
 * view. The model call runs on RxJava's IO scheduler, and callbacks are delivered on the Android
 * main thread. Each callback checks the inherited view reference for null first. No dialog is
 * shown, so any loading indicator is left to the view.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.BulletinListConstract;
import com.lordenor.teachparent.ui.home.entity.BulletinListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BulletinListPresenter extends BasePresenter<BulletinListConstract.BulletinListIView, BulletinListConstract.BulletinListIModel>{

    @Inject
    public BulletinListPresenter(BulletinListConstract.BulletinListIView iView, BulletinListConstract.BulletinListIModel iModel) {
        super(iView, iModel);
    }

    /**
     * page and pageSize are passed through without checks. For example, getBulletinPage(1, 20)
     * asks the model for page 1 with 20 bulletins.
     */
    public void getBulletinPage(int page, int pageSize){
        baseModel.getBulletinPage(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BulletinListEntity>(baseView) {
                    @Override
                    public void onNext(BulletinListEntity bulletinListEntity) {
                        if(baseView != null){
                            baseView.getBulletinPageSuccess(bulletinListEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if(baseView != null){
                            // toString() gives the view the throwable's class name plus any detail
                            // message.
                            baseView.getBulletinPageError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Nothing is done at subscription, and the Disposable is not stored.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
