/*
 * Requests one page of activities from the model and passes the resulting list entity, or an error
 * message, to the activity hall view. The request runs on RxJava's IO scheduler, and its callbacks
 * arrive on the Android main thread. Every view call is guarded by a null check on the inherited
 * view reference. No progress dialog is shown or hidden.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.ActivityHallContract;
import com.lordenor.teachparent.ui.home.entity.ActivityHallListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ActivityHallPresenter extends BasePresenter<ActivityHallContract.ActivityHallIView, ActivityHallContract.ActivityHallIModel>{

    @Inject
    public ActivityHallPresenter(ActivityHallContract.ActivityHallIView iView,ActivityHallContract.ActivityHallIModel iModel) {
        super(iView, iModel);
    }

    /**
     * page and pageSize are forwarded to the model unchanged, and nothing here checks their range.
     * For example, getActivityPage(2, 10) asks the model for page 2 with 10 items per page.
     */
    public void getActivityPage(int page, int pageSize){
        baseModel.getActivityPage(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActivityHallListEntity>(baseView) {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if(baseView != null){
                            // This presenter passes getMessage(), not toString(), so the view
                            // receives only the detail text. That text is null for a throwable
                            // created without a message.
                            baseView.getActivityPageError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ActivityHallListEntity activityHallListEntity) {
                        if(baseView != null){
                            baseView.getActivityPageSuccess(activityHallListEntity);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
