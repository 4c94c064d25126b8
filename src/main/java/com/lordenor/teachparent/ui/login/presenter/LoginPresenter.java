/*
 * Handles the login screen's three requests: getModifyCode with a CodeBody, login with a
 * LoginBody, and getUserDetail. Each one subscribes to the model's observable on the IO scheduler,
 * observes on the Android main thread, and uses the same dialog sequence: showDialog when the
 * subscription starts, then hideDialog immediately before the view's success or error method. The
 * presenter keeps no state of its own, so the order in which these requests are made is decided by
 * the view.
 */
package com.lordenor.teachparent.ui.login.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.login.contract.LoginContract;
import com.lordenor.teachparent.ui.login.entity.CodeBody;
import com.lordenor.teachparent.ui.login.entity.LoginBody;
import com.lordenor.teachparent.ui.login.entity.LoginEntity;
import com.lordenor.teachparent.ui.login.entity.UserInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.LoginIView, LoginContract.LoginIModel> {

    /**
     * Both arguments go to BasePresenter, which exposes them as baseView and baseModel.
     */
    @Inject
    public LoginPresenter(LoginContract.LoginIView baseView, LoginContract.LoginIModel baseModel) {
        super(baseView, baseModel);
    }

    public void getModifyCode(CodeBody body) {
        // The body is passed to the model unchanged; the reply is a plain BaseResult with no typed
        // payload.
        baseModel.getModifyCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        // Hiding the dialog before reporting means a dialog opened by the view's
                        // error or success handler is not dismissed by this call.
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getModifyCodeError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getModifyCodeSuccess(baseResult);
                        }
                    }

                    // onSubscribe runs on the thread that called getModifyCode, before subscribeOn
                    // schedules the request on the IO scheduler, so the dialog appears as soon as
                    // the call is made.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    // Completion does nothing; the dialog is closed only in onNext or onBaseError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void login(LoginBody body) {
        // Same flow as getModifyCode, but a successful reply arrives as a LoginEntity.
        baseModel.login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.loginError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(LoginEntity loginEntity) {
                        // The null check also covers hideDialog, so when baseView is null neither
                        // the dialog nor the result is handled.
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.loginSuccess(loginEntity);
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

    public void getUserDetail() {
        // Takes no argument; the model decides which user's details are fetched, and the dialog
        // sequence matches the other two requests.
        baseModel.getUserDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getUserDetailError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getUserDetailSuccess(userInfoEntity);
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
}
