/*
 * Backs the user's "find" screen with three paged queries: browse history filtered by type,
 * collected items and liked items. Each method gets an observable from the model, runs it on the
 * IO scheduler and observes it on the Android main thread. It then forwards the result or the
 * error string to its own pair of view callbacks. None of the three shows a loading dialog, and
 * the calls share no state here, so they can be issued in any order.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.my.contract.FindContract;
import com.lordenor.teachparent.ui.my.entity.CollectionArticleEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * @desc 我的发现
 */
public class FindPresenter extends BasePresenter<FindContract.FindIView, FindContract.FindIModel> {

    /**
     * Dagger injects this constructor through FindPresenter_Factory with the screen's view and
     * model.
     */
    @Inject
    public FindPresenter(FindContract.FindIView baseView, FindContract.FindIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 浏览记录
     *
     * @param page     页码
     * @param pageSize 每页条数
     * @param type     浏览记录类型
     */
    public void browseRecords(int page, int pageSize, int type) {
        // type is passed to the model next to the paging values. This class gives it no meaning of
        // its own.
        baseModel.browseRecords(page, pageSize, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    // Left empty, so no loading dialog is shown for history loads.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObjectBaseResult objectBaseResult) {
                        if (baseView != null) {
                            // Browse records come back as the generic ObjectBaseResult, so reading
                            // the payload is left to the view, unlike the two typed list queries
                            // below.
                            baseView.browseRecordsSuccess(objectBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            // The error reaches the view as throwable.toString(), which is the
                            // class name followed by the message when there is one.
                            baseView.browseRecordsError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 我的收藏
     *
     * @param page     页码
     * @param pageSize 每页条数
     */
    public void getCollectionPage(int page, int pageSize) {
        // Collections and likes both use CollectionArticleEntity as their result type. Only the
        // model call and the view callbacks differ between them.
        baseModel.getCollectionPage(page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CollectionArticleEntity>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectionArticleEntity tBaseResult) {
                        // The null check skips delivery if no view is attached when the page
                        // arrives.
                        if (baseView != null) {
                            baseView.getCollectionPageSuccess(tBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.getCollectionPageError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 我的点赞
     *
     * @param page     页码
     * @param pageSize 每页条数
     */
    public void getLikePage(int page, int pageSize) {
        // Same as getCollectionPage, except that it calls the model's getLikePage and reports
        // through getLikePageSuccess and getLikePageError.
        baseModel.getLikePage(page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CollectionArticleEntity>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectionArticleEntity tBaseResult) {
                        if (baseView != null) {
                            baseView.getLikePageSuccess(tBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.getLikePageError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
