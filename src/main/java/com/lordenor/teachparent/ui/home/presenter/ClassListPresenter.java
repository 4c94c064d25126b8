/*
 * Loads one page of courses for a classification tag and reports the list entity or an error to
 * the class list view. The request runs on RxJava's IO scheduler, and its callbacks arrive on the
 * Android main thread. A null check on the inherited view guards each callback. No progress dialog
 * is shown or hidden.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.ClassListConstract;
import com.lordenor.teachparent.ui.home.entity.ClassListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ClassListPresenter extends BasePresenter<ClassListConstract.ClassListIView, ClassListConstract.ClassListIModel>{

    @Inject
    public ClassListPresenter(ClassListConstract.ClassListIView iView, ClassListConstract.ClassListIModel iModel) {
        super(iView, iModel);
    }

    /**
     * All three arguments go to the model unchanged, and nothing here checks their ranges. For
     * example, getCourseByPageAndTagId(1, 10, 3) requests page 1 of size 10 for tag 3.
     */
    public void getCourseByPageAndTagId(int page, int pageSize, int classifyTag){
        baseModel.getCourseByPageAndTagId(page, pageSize, classifyTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassListEntity>(baseView) {
                    @Override
                    public void onNext(ClassListEntity classListEntity) {
                        if(baseView != null){
                            // The ClassListEntity is delivered as-is.
                            baseView.getCourseByPageAndTagIdSuccess(classListEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if(baseView != null){
                            // The error text is the throwable's toString(), which includes its
                            // class name.
                            baseView.getCourseByPageAndTagIdError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
