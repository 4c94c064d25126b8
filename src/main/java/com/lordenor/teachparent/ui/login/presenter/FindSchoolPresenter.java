/*
 * Loads provinces, the child areas of a chosen area, and a paged school search, passing each
 * result or error text back to the view. Every method subscribes to a model observable on the IO
 * scheduler and observes on the Android main thread, so the view's success and error methods run
 * on the UI thread. Area results use AreaEntity and search results use SchoolEntity. The presenter
 * holds only the inherited view and model, and no loading dialog is shown for any of these
 * requests.
 */
package com.lordenor.teachparent.ui.login.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.login.contract.FindSchoolContract;
import com.lordenor.teachparent.ui.login.entity.AreaEntity;
import com.lordenor.teachparent.ui.login.entity.SchoolEntity;
import com.lordenor.teachparent.ui.login.entity.SearchSchoolBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FindSchoolPresenter extends BasePresenter<FindSchoolContract.FindSchoolIView, FindSchoolContract.FindSchoolIModel> {

    /**
     * The view and model are stored by BasePresenter and reached below as baseView and baseModel.
     */
    @Inject
    public FindSchoolPresenter(FindSchoolContract.FindSchoolIView baseView, FindSchoolContract.FindSchoolIModel baseModel) {
        super(baseView, baseModel);
    }

    public void getProvince() {
        // The scheduler order matters: subscribeOn puts the network work on an IO thread, and
        // observeOn switches back to the main thread before any callback touches the view.
        baseModel.getProvince()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AreaEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        // A null baseView makes both the error and the success callbacks do
                        // nothing, so a reply that arrives while the view is absent is lost.
                        if (baseView != null) {
                            baseView.getProvinceError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(AreaEntity areaEntity) {
                        if (baseView != null) {
                            baseView.getProvinceSuccess(areaEntity);
                        }
                    }

                    // The Disposable is ignored, so nothing in this presenter can cancel a lookup
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Completion is not reported; the view only ever sees a single success or
                    // error call.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getChildren(int id) {
        // The id is passed to the model as given, with no check here, and the children come back
        // as an AreaEntity just like the province list.
        baseModel.getChildren(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AreaEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.getChildrenError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(AreaEntity areaEntity) {
                        if (baseView != null) {
                            baseView.getChildrenSuccess(areaEntity);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The page and pageSize are forwarded unchanged with the search body; the caller keeps track
     * of paging, for example asking for page 2 after page 1 has been shown.
     */
    public void searchSchool(SearchSchoolBody body, int page, int pageSize) {
        baseModel.searchSchool(body, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SchoolEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.searchSchoolError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(SchoolEntity schoolEntity) {
                        if (baseView != null) {
                            // Each page reaches the view as a separate SchoolEntity, and earlier
                            // pages are not kept here.
                            baseView.searchSchoolSuccess(schoolEntity);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
