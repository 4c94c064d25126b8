/*
 * Backs a view with two independent loads, collection-and-like data and a question count. Each is
 * fetched from the model on the io scheduler and delivered to the view on the main thread. Both
 * show the loading dialog on subscribe and hide it on the value or on the error, then call the
 * matching success or error method of the view.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.my.contract.MyContract;
import com.lordenor.teachparent.ui.my.entity.MyInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MyPresenter extends BasePresenter<MyContract.MyIView, MyContract.MyIModel> {


    @Inject
    public MyPresenter(MyContract.MyIView baseView, MyContract.MyIModel baseModel) {
        super(baseView, baseModel);
    }



    /**
     * Passes the MyInfoEntity from the model to the view unchanged; errors reach the view as
     * e.toString().
     */
    public void getCollectionAndLike() {


        baseModel.getCollectionAndLike()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyInfoEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        // With a null view the outcome is dropped.
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getCollectionAndLikeError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown here and closed only in onNext or onBaseError;
                        // onComplete does nothing.
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(MyInfoEntity objectBaseResult) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getCollectionAndLikeSuccess(objectBaseResult);
                        }
                    }
                });
    }



    /**
     * Loads the question count as a generic ObjectBaseResult; the presenter does not read its data
     * and leaves that to getQuestionCountSuccess.
     */
    public void getQuestionCount() {


        // Runs independently of getCollectionAndLike; the two share no state here, so they can be
        // called in any order.
        baseModel.getQuestionCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getQuestionCountError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseResult objectBaseResult) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getQuestionCountSuccess(objectBaseResult);
                        }
                    }
                });
    }

}
