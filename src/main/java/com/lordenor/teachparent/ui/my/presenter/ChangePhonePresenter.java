/*
 * Drives the change-phone screen by asking the model for a verification code or for the phone
 * update, and reporting each outcome back to the view. Both requests take the same route. The
 * model's observable is subscribed on the IO scheduler and its results come back on the Android
 * main thread. A loading dialog is shown when the subscription starts and hidden before the
 * success or error callback. The view and model are the ones passed to the constructor, reached
 * through BasePresenter's baseView and baseModel.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.login.entity.CodeBody;
import com.lordenor.teachparent.ui.my.contract.ChangePhoneConstract;
import com.lordenor.teachparent.ui.my.entity.ChangePhoneBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * @desc 修改手机号
 */
public class ChangePhonePresenter
        extends BasePresenter<ChangePhoneConstract.ChangePhoneIView, ChangePhoneConstract.ChangePhoneIModel> {

    /**
     * Dagger calls this constructor through ChangePhonePresenter_Factory, passing the view and
     * model for this screen.
     */
    @Inject
    public ChangePhonePresenter(ChangePhoneConstract.ChangePhoneIView baseView, ChangePhoneConstract.ChangePhoneIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 获取验证码
     */
    public void getModifyCode(CodeBody body) {
        // subscribeOn moves the model's request to the IO scheduler, and observeOn delivers onNext
        // and errors on the main thread, so the view callbacks run on the UI thread.
        baseModel.getModifyCode(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // In RxJava 2, onSubscribe runs at once on the thread that called
                        // getModifyCode, before the request starts, so the dialog appears
                        // immediately.
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(BaseResult tBaseResult) {
                        if (baseView != null) {
                            // The dialog is hidden first, so it is already gone when the view's
                            // result handler runs.
                            baseView.hideDialog();
                            baseView.getModifyCodeSuccess(tBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            // toString gives the exception class name plus its message, for
                            // example "java.net.SocketTimeoutException: timeout", not the bare
                            // message.
                            baseView.getModifyCodeError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改手机号
     */
    public void updateGuardianPhone(ChangePhoneBody bean) {
        // Same flow as getModifyCode, but the response type is ObjectBaseResult and the view's
        // updateGuardianPhone callbacks are used.
        baseModel.updateGuardianPhone(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseResult tBaseResult) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.updateGuardianPhoneSuccess(tBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.updateGuardianPhoneError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
