/*
 * Loads a single bulletin by id and shows it in the bulletin detail view, with a progress dialog
 * open while the request is pending. The model call runs on RxJava's IO scheduler, and results are
 * observed on the Android main thread. The dialog is shown on subscribe and hidden on either
 * success or error. Every view call is guarded against a null view reference.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.BulletinDetailContract;
import com.lordenor.teachparent.ui.home.entity.BulletinEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BulletinDetailPresenter extends BasePresenter<BulletinDetailContract.BulletinDetailIView, BulletinDetailContract.BulletinDetailIModel>{

    @Inject
    public BulletinDetailPresenter(BulletinDetailContract.BulletinDetailIView iView, BulletinDetailContract.BulletinDetailIModel iModel) {
        super(iView, iModel);
    }

    /**
     * The id goes to the model unchanged. On success the BulletinEntity is passed on, and on
     * failure the throwable's toString text is passed on.
     */
    public void getBulletinById(int id){
        baseModel.getBulletinById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BulletinEntity>(baseView) {
                    // Runs when the subscription is made, so the dialog appears before the request
                    // finishes.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(baseView != null){
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(BulletinEntity bulletinEntity) {
                        if(baseView != null){
                            // The dialog is closed before the entity is delivered, so it is gone
                            // when the view handles the result.
                            baseView.hideDialog();
                            baseView.getBulletinByIdSuccess(bulletinEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if(baseView != null){
                            // The dialog is hidden on failure too, so an error never leaves it
                            // open.
                            baseView.hideDialog();
                            baseView.getBulletinByIdError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
