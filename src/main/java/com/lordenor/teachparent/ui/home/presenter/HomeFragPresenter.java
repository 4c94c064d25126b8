/*
 * Loads the home screen's sections: activities, the latest bulletin, live content, publications
 * and tags. Each method subscribes to one model stream on the IO scheduler and passes the result
 * or Throwable text to the matching success or error method of the view on the main thread. None
 * of these methods opens or closes a dialog, so the view sees only the data callbacks. The methods
 * share no state beyond baseView and baseModel, so they can be called in any order or together.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.HomeFragContract;
import com.lordenor.teachparent.ui.home.entity.ActivityEntity;
import com.lordenor.teachparent.ui.home.entity.BulletinEntity;
import com.lordenor.teachparent.ui.home.entity.LiveEntity;
import com.lordenor.teachparent.ui.home.entity.PublicationListEntity;
import com.lordenor.teachparent.ui.home.entity.TabEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HomeFragPresenter extends BasePresenter<HomeFragContract.HomeFragIView, HomeFragContract.HomeFragIModel> {

    @Inject
    public HomeFragPresenter(HomeFragContract.HomeFragIView baseView, HomeFragContract.HomeFragIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * orderBy is passed unchanged to the model, so the accepted values are whatever the model's
     * request takes.
     */
    public void getActivityInfoList(String orderBy) {
        baseModel.getActivityInfoList(orderBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActivityEntity>(baseView) {
                    @Override
                    public void onNext(ActivityEntity activityEntity) {
                        // If baseView is null when the response arrives, the result is dropped
                        // without error.
                        if (baseView != null) {
                            baseView.getActivityInfoListSuccess(activityEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            // The view gets Throwable.toString(), the exception class name and
                            // message, not a user-facing message.
                            baseView.getActivityInfoListError(t.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // onSubscribe is empty in every method of this class, which is why no loading
                    // dialog appears for any home section.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Takes no arguments and reports through getBulletinLatestSuccess or getBulletinLatestError.
     */
    public void getBulletinLatest() {
        baseModel.getBulletinLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BulletinEntity>(baseView) {
                    @Override
                    public void onNext(BulletinEntity bulletinEntity) {
                        if (baseView != null) {
                            baseView.getBulletinLatestSuccess(bulletinEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.getBulletinLatestError(t.toString());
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

    /**
     * Takes no arguments and reports through liveIndexSuccess or liveIndexError, with the same
     * null check on baseView.
     */
    public void liveIndex() {
        baseModel.liveIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveEntity>(baseView) {
                    @Override
                    public void onNext(LiveEntity liveEntity) {
                        if (baseView != null) {
                            baseView.liveIndexSuccess(liveEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.liveIndexError(t.toString());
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

    /**
     * Takes no arguments and reports through getPublicationListSuccess or getPublicationListError.
     */
    public void getPublicationList() {
        baseModel.getPublicationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PublicationListEntity>(baseView) {
                    @Override
                    public void onNext(PublicationListEntity listEntity) {
                        if (baseView != null) {
                            baseView.getPublicationListSuccess(listEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.getPublicationListError(t.toString());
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

    /**
     * Unlike FindListPresenter.showTags, this version neither shows nor hides a dialog; it only
     * forwards the TabEntity or the error text to the view.
     */
    public void showTags() {
        baseModel.showTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TabEntity>(baseView) {
                    @Override
                    public void onNext(TabEntity tabEntity) {
                        if (baseView != null) {
                            baseView.showTagsSuccess(tabEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.showTagsError(t.toString());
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
