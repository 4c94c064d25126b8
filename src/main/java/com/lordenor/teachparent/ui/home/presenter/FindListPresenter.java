/*
 * Drives the article list screen. showTags loads the tag list behind the view's dialog.
 * getArticleInfoList loads one page of articles for a tag without a dialog. Both run the model's
 * stream on the IO scheduler and deliver the result or the error text to the view on the main
 * thread, skipping delivery when baseView is null.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.FindListConstract;
import com.lordenor.teachparent.ui.home.entity.ArticleListEntity;
import com.lordenor.teachparent.ui.home.entity.TabEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FindListPresenter extends BasePresenter<FindListConstract.FindListIView, FindListConstract.FindListIModel> {

    @Inject
    public FindListPresenter(FindListConstract.FindListIView baseView, FindListConstract.FindListIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * Shows the dialog at subscribe time on the caller's thread, then closes it in onNext or
     * onBaseError before the view sees the tags or the error text.
     */
    public void showTags() {
        baseModel.showTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TabEntity>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(TabEntity tabEntity) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.showTagsSuccess(tabEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            // The error text is Throwable.toString(), the exception class name
                            // plus its message.
                            baseView.showTagsError(t.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * pageIndex, pageSize and tagId go to the model unchanged; because onSubscribe is empty, no
     * dialog is shown, so repeated page loads leave the view's dialog state untouched.
     */
    public void getArticleInfoList(int pageIndex, int pageSize, int tagId) {
        baseModel.getArticleInfoList(pageIndex, pageSize, tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArticleListEntity>(baseView) {
                    @Override
                    public void onNext(ArticleListEntity articleEntity) {
                        if (baseView != null) {
                            baseView.getArticleInfoListSuccess(articleEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.getArticleInfoListError(t.toString());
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
