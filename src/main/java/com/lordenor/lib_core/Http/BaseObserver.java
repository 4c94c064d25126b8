package com.lordenor.lib_core.Http;

import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.lib_core.Utils.LogX;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Observer for the app's requests: shows the view's loading dialog when subscribed, and hands every
 * failure to onBaseError (a 404 also tells the view, through onNotFound).
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private final IView view;

    public BaseObserver(IView view) {
        this.view = view;
    }

    public abstract void onBaseError(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
        if (view != null) {
            view.showDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogX.e("BaseObserver", String.valueOf(e));
        if (view != null && e instanceof HttpException && ((HttpException) e).code() == 404) {
            view.onNotFound();
        }
        onBaseError(e);
    }
}
