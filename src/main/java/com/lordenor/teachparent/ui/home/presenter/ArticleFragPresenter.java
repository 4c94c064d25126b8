/*
 * Fetches a page of articles and reports the list entity or an error to the article view. The
 * model call runs on RxJava's IO scheduler, and its results are observed on the Android main
 * thread. Each callback checks that the inherited view reference is non-null before calling it. No
 * progress dialog is involved.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.ArticleFragContract;
import com.lordenor.teachparent.ui.home.entity.ArticleListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ArticleFragPresenter extends BasePresenter<ArticleFragContract.ArticleFragIView, ArticleFragContract.ArticleFragIModel>{


    @Inject
    public ArticleFragPresenter(ArticleFragContract.ArticleFragIView iView, ArticleFragContract.ArticleFragIModel iModel)
    {
        super(iView, iModel);
    }

    /**
     * Unlike the paged requests in the other presenters, only a page number is passed to the
     * model, with no page size. The returned ArticleListEntity is delivered as-is.
     */
    public void getArticleInfoList(int page){
        baseModel.getArticleInfoList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArticleListEntity>(baseView) {
                    // Nothing runs at subscription, and the Disposable is not stored.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArticleListEntity articleListEntity) {
                        if(baseView != null){
                            baseView.getArticleInfoListSuccess(articleListEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if(baseView != null){
                            // toString() is used, so the message carries the throwable's class
                            // name followed by any detail text.
                            baseView.getArticleInfoListError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
