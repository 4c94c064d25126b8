/*
 * Loads the province list, the child areas of a chosen area, and a paged community search for the
 * view, each by calling the matching model method and reporting the outcome back to the view. All
 * three follow one pattern: the model's observable runs on the RxJava IO scheduler, callbacks come
 * back on the Android main thread, and a BaseObserver sends a value to the view's success method
 * or an error's toString text to its error method. The presenter keeps no state of its own beyond
 * the view and model it inherits from BasePresenter, and the three methods need no particular call
 * order.
 */
package com.lordenor.teachparent.ui.login.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.login.contract.FindCommunityContract;
import com.lordenor.teachparent.ui.login.entity.CommunityAreaEntity;
import com.lordenor.teachparent.ui.login.entity.CommunityEntity;
import com.lordenor.teachparent.ui.login.entity.SearchCommunityBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FindCommunityPresenter extends BasePresenter<FindCommunityContract.FindCommunityIView, FindCommunityContract.FindCommunityIModel> {

    /**
     * Both arguments go straight to BasePresenter, and the request methods below use them through
     * the inherited baseView and baseModel fields.
     */
    @Inject
    public FindCommunityPresenter(FindCommunityContract.FindCommunityIView baseView, FindCommunityContract.FindCommunityIModel baseModel) {
        super(baseView, baseModel);
    }

    public void getProvince() {
        // subscribeOn moves the model's request onto the IO scheduler, while observeOn makes every
        // later callback run on the main thread, so the view is only touched from the UI thread.
        baseModel.getProvince()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommunityAreaEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        // The view is checked for null before every callback; a result that
                        // arrives while baseView is null is dropped rather than reported.
                        if (baseView != null) {
                            baseView.getProvinceError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(CommunityAreaEntity communityAreaEntity) {
                        if (baseView != null) {
                            baseView.getProvinceSuccess(communityAreaEntity);
                        }
                    }

                    // Empty override: area lookups show no loading dialog, and the Disposable is
                    // not kept, so this presenter holds no handle to cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Completion does nothing; the view learns the outcome only through onNext or
                    // onBaseError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getChildren(int id) {
        // The id of the parent area goes to the model unchanged, with no range check here; the
        // children arrive in the same CommunityAreaEntity type as the province list.
        baseModel.getChildren(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommunityAreaEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.getChildrenError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(CommunityAreaEntity communityAreaEntity) {
                        if (baseView != null) {
                            baseView.getChildrenSuccess(communityAreaEntity);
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
     * The body, page and pageSize go to the model unchanged, and the presenter does not track
     * which page was last loaded, so the caller must pass the next page number for each further
     * load.
     */
    public void searchCommunity(SearchCommunityBody body, int page, int pageSize) {
        baseModel.searchCommunity(body, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommunityEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.searchCommunityError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(CommunityEntity communityEntity) {
                        if (baseView != null) {
                            // Each page is handed on as its own CommunityEntity; the presenter
                            // keeps none of them between calls.
                            baseView.searchCommunitySuccess(communityEntity);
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
