/*
 * Fetches one page of the expert list, filtered and sorted by the given arguments, and forwards it
 * to the list view. The request runs on the io scheduler and reports on the main thread. Unlike
 * the detail presenter, it never shows or hides a loading dialog, so the view receives only the
 * success or the error callback.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.qa.contract.ExpertListConstract;
import com.lordenor.teachparent.ui.qa.entity.ExpertListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ExpertListPresenter extends BasePresenter<ExpertListConstract.ExpertListIView, ExpertListConstract.ExpertListIModel> {
    @Inject
    public ExpertListPresenter(ExpertListConstract.ExpertListIView mView, ExpertListConstract.ExpertListIModel mModel) {
        super(mView, mModel);
    }

    /**
     * majorId, sortField and sortType are boxed so a caller can pass null; they reach the model
     * unchanged, together with the keyword and paging values.
     */
    public void professorPage(Integer majorId, String keyword, Integer sortField, Integer sortType, int pageNum, int pageSize) {
        baseModel.professorPage(majorId, keyword, sortField, sortType, pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ExpertListEntity>(baseView) {

            @Override
            public void onNext(ExpertListEntity model) {
                if (baseView != null) {
                    baseView.professorPageSuccess(model);
                }
            }

            @Override
            public void onBaseError(Throwable e) {
                if (baseView != null) {
                    baseView.professorPageError(e.toString());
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
