/*
 * Handles three requests on the screen for completing the user's profile: skipping the step,
 * saving a UserInfoBody, and loading the grade list. Each method subscribes to the model's
 * observable on the IO scheduler and receives callbacks on the Android main thread. The view's
 * dialog is shown when the subscription starts and hidden just before the success or error method
 * is called. An error reaches the view only as its toString text. The presenter keeps no state
 * beyond the inherited view and model.
 */
package com.lordenor.teachparent.ui.login.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.StringBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.login.contract.PerfectInfoContract;
import com.lordenor.teachparent.ui.login.entity.GradeEntity;
import com.lordenor.teachparent.ui.login.entity.UserInfoBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PerfectInfoPresenter extends BasePresenter<PerfectInfoContract.PerfectInfoIView, PerfectInfoContract.PerfectInfoIModel> {

    /**
     * The view and model are handed to BasePresenter and used below as baseView and baseModel.
     */
    @Inject
    public PerfectInfoPresenter(PerfectInfoContract.PerfectInfoIView baseView, PerfectInfoContract.PerfectInfoIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 跳过完善信息
     */
    public void passFirstLogin() {
        // Takes no argument; the model builds the request, and the reply is a StringBaseResult.
        baseModel.passFirstLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StringBaseResult>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        // If baseView is null, neither hideDialog nor the error report runs, so
                        // the reply is dropped.
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.passFirstLoginError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(StringBaseResult stringBaseResult) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.passFirstLoginSuccess(stringBaseResult);
                        }
                    }

                    // Runs on the caller's thread before the IO work starts, so the dialog is
                    // visible while the request is in flight.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    // Completion is ignored; the dialog is closed only by onNext or onBaseError.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 更新用户信息
     */
    public void updateUserDetail(UserInfoBody info) {
        // The info body goes to the model unchanged; no field is checked here, so any validation
        // must happen before this call.
        baseModel.updateUserDetail(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StringBaseResult>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.updateUserDetailError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(StringBaseResult stringBaseResult) {
                        // The dialog is hidden before the view sees the result, so a dialog the
                        // success handler opens stays open.
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.updateUserDetailSuccess(stringBaseResult);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取年级列表
     */
    public void getGrade() {
        // Loads the grades with the same dialog sequence, even though the request takes no input
        // from the user.
        baseModel.getGrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GradeEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getGradeError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(GradeEntity gradeEntity) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getGradeSuccess(gradeEntity);
                        }
                    }

                    // Each call shows the dialog again; two overlapping calls each call showDialog
                    // and hideDialog once.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    // Completion adds nothing; the grade list reaches the view only through
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
