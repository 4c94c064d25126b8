/*
 * Loads one activity's details and signs a user up for that activity, passing each result or error
 * to the detail view. Both methods call the model inherited from BasePresenter, run the request on
 * RxJava's IO scheduler and deliver callbacks on the Android main thread, so the view is updated
 * on the UI thread. Each callback checks that the inherited view reference is non-null before
 * using it. Only the sign-up request shows a progress dialog when it subscribes. Both requests
 * hide the dialog on error, and sign-up also hides it on success.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.ActivityDetailContract;
import com.lordenor.teachparent.ui.home.entity.ActivityHallEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ActivityDetailPresenter extends BasePresenter<ActivityDetailContract.ActivityDetailIView, ActivityDetailContract.ActivityDetailIModel>{

    /**
     * The injected view and model go straight to the base class. The methods below reach them
     * through the inherited baseView and baseModel fields.
     */
    @Inject
    public ActivityDetailPresenter(ActivityDetailContract.ActivityDetailIView iView, ActivityDetailContract.ActivityDetailIModel iModel) {
        super(iView, iModel);
    }

    /**
     * Fetches the activity with the given id. On success the entity is passed unchanged to
     * getActivityByIdSuccess. On failure onBaseError passes the throwable's toString text, which
     * starts with its class name, to getActivityByIdError.
     */
    public void getActivityById(int activityId){
        baseModel.getActivityById(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActivityHallEntity>(baseView) {

                    // This request opens no dialog when it subscribes, and the Disposable is not
                    // kept.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if(baseView != null){
                            // The dialog is hidden before the error is reported, even though this
                            // request never showed it.
                            baseView.hideDialog();
                            baseView.getActivityByIdError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(ActivityHallEntity activityHallEntity) {
                        if(baseView != null){
                            baseView.getActivityByIdSuccess(activityHallEntity);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registers userId for activityId. The dialog is shown on subscribe and hidden on both success
     * and error, so it stays open only while the request is pending.
     */
    public void signUpActivity(int activityId, int userId){
        baseModel.signUpActivity(activityId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(baseView != null){
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if(baseView != null){
                            baseView.hideDialog();
                            baseView.signUpActivityError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseResult objectBaseResult) {
                        if(baseView != null){
                            // The dialog is closed before the result is handed over, so it is
                            // already gone when the view handles the success.
                            baseView.hideDialog();
                            baseView.signUpActivitySuccess(objectBaseResult);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
