/*
 * Drives the article detail screen by turning view requests into model calls. Each public method
 * takes an RxJava stream from the model, runs it on the IO scheduler and hands the result to the
 * matching success method on the view. An error goes to the matching error method as text, and
 * both are delivered on the Android main thread. Loading the article, liking, collecting, adding
 * and deleting comments open the view's dialog at subscribe time and close it when a value or an
 * error arrives. The visit log and comment page calls run without a dialog, and no method depends
 * on another having been called first.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.FindDetailContract;
import com.lordenor.teachparent.ui.home.entity.ArticleEntity;
import com.lordenor.teachparent.ui.home.entity.CommentBody;
import com.lordenor.teachparent.ui.home.entity.CommentEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FindDetailPresenter extends BasePresenter<FindDetailContract.FindDetailIView, FindDetailContract.FindDetailIModel> {

    /**
     * Dagger builds this presenter through FindDetailPresenter_Factory; the baseView and baseModel
     * used by every method below are the ones handed to BasePresenter here.
     */
    @Inject
    public FindDetailPresenter(FindDetailContract.FindDetailIView baseView, FindDetailContract.FindDetailIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * Loads one article by id and reports it through getArticleByIdSuccess, or reports the failure
     * text through getArticleByIdError.
     */
    public void getArticleById(int articleId) {
        baseModel.getArticleById(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArticleEntity>(baseView) {
                    // With subscribeOn and observeOn in the chain, onSubscribe runs synchronously
                    // on the caller's thread when subscribe() is called, so the dialog appears
                    // before the request starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every callback checks baseView for null first, so with no view attached
                        // the callback does nothing and the result is dropped.
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ArticleEntity articleEntity) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getArticleByIdSuccess(articleEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            // The view receives Throwable.toString(), which is the exception class
                            // name followed by its message, for example
                            // "java.net.SocketTimeoutException: timeout".
                            baseView.getArticleByIdError(t.toString());
                        }
                    }

                    // Completion does nothing, so the dialog is closed only by onNext or
                    // onBaseError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes articleId and oid unchanged to the model's like request and hands the raw BaseResult
     * to the view, which must read any status from it.
     */
    public void articleLike(int articleId, int oid) {
        baseModel.articleLike(articleId, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.articleLikeSuccess(baseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.articleLikeError(t.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * onSubscribe is empty here, so no dialog is shown for the visit log; success and failure
     * still reach the view through saveVisitLogSuccess and saveVisitLogError.
     */
    public void saveVisitLog(int articleId, int oid) {
        baseModel.saveVisitLog(articleId, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onNext(ObjectBaseResult result) {
                        if (baseView != null) {
                            baseView.saveVisitLogSuccess(result);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.saveVisitLogError(t.toString());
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
     * Follows the same dialog pattern as articleLike, but the collection request returns an
     * ObjectBaseResult.
     */
    public void articleCollection(int articleId, int oid) {
        baseModel.articleCollection(articleId, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseResult result) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.articleCollectionSuccess(result);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.articleCollectionError(t.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of comments; pageIndex, pageSize and type go to the model unchanged, so
     * whether paging starts at 0 or 1 is decided by the model's request. No dialog is shown, and
     * failures are reported only through getArticleCommentPageError.
     */
    public void getArticleCommentPage(int articleId, int pageIndex, int pageSize, int type) {
        baseModel.getArticleCommentPage(articleId, pageIndex, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentEntity>(baseView) {
                    @Override
                    public void onNext(CommentEntity commentEntity) {
                        if (baseView != null) {
                            baseView.getArticleCommentPageSuccess(commentEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.getArticleCommentPageError(t.toString());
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
     * Posts a comment body built by the caller; the dialog covers the whole request and is closed
     * on either the result or the error path.
     */
    public void addArticleComment(CommentBody body) {
        baseModel.addArticleComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseResult result) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.addArticleCommentSuccess(result);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.addArticleCommentError(t.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes a boxed Integer id and passes it straight to the model, with no null check in this
     * method.
     */
    public void deleteArticleComment(Integer id){
        baseModel.deleteArticleComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseResult result) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.deleteArticleCommentSuccess(result);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable t) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.deleteArticleCommentError(t.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
