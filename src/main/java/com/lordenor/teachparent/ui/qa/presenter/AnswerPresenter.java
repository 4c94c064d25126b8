/*
 * Presenter for the question-and-answer detail screen: each public method starts one request on
 * the injected AnswerIModel and passes its outcome to the AnswerIView. Every request subscribes on
 * the io scheduler and observes on the Android main thread, so the model's work runs in the
 * background while every view callback runs on the UI thread. Each pipeline uses a BaseObserver
 * built with the view and has the same shape: it may show a loading dialog when subscribed, then
 * hides it and calls the matching Success callback with the parsed value, or hides it and calls
 * the matching Error callback with the exception's toString text. The view and model are the
 * BasePresenter fields set once by the constructor.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.qa.contract.AnswerConstract;
import com.lordenor.teachparent.ui.qa.entity.AnswerEntity;
import com.lordenor.teachparent.ui.qa.entity.MyQAEntity;
import com.lordenor.teachparent.ui.qa.entity.ReplyBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * baseView is checked for null in every callback because results arrive later and asynchronously;
 * with a null view the callback does nothing instead of throwing.
 */
public class AnswerPresenter extends BasePresenter<AnswerConstract.AnswerIView, AnswerConstract.AnswerIModel> {

    /**
     * Dagger builds this through AnswerPresenter_Factory, which supplies the view and model from
     * its providers.
     */
    @Inject
    public AnswerPresenter(AnswerConstract.AnswerIView baseView, AnswerConstract.AnswerIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * Loads one question by id; the dialog opens on subscribe and is closed by whichever of onNext
     * or onBaseError fires, so for a single-value response each open is matched by one close.
     */
    public void questionDetail(int id) {
        baseModel.questionDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyQAEntity>(baseView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(MyQAEntity value) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.questionDetailSuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            // The view receives e.toString(), which puts the exception class name
                            // before the message, e.g. "java.io.IOException: timeout" rather than
                            // just "timeout".
                            baseView.questionDetailError(e.toString());
                        }
                    }

                    // Completion needs no work because onNext has already closed the dialog and
                    // delivered the value.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the model to reassign question id to professorId and passes the server's
     * ObjectBaseResult to changeProfessorSuccess, or the error text to changeProfessorError.
     */
    public void changeProfessor(int id, int professorId) {
        baseModel.changeProfessor(id, professorId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseResult value) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.changeProfessorSuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.changeProfessorError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches one page of guardian replies for questionId; page and rows go straight to the model
     * as the paging window.
     */
    public void getGuardianReplyPage(int page, int rows, int questionId) {
        baseModel.getGuardianReplyPage(page, rows, questionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AnswerEntity>(baseView) {

                    // No loading dialog is opened here, so page loads run without it; hideDialog
                    // is still called in onNext and onBaseError.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AnswerEntity value) {

                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getGuardianReplyPageSuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getGuardianReplyPageError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //对提问评论
    public void reply(ReplyBody replyBody) {

        // Posts a comment on a question, built by the caller as a ReplyBody; on success the
        // server's ObjectBaseResult goes to replySuccess.
        baseModel.reply(replyBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseResult value) {

                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.replySuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.replyError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //删除回复
    public void deleteReply(int id) {
        // Deletes the reply with this id and reports through deleteReplySuccess or
        // deleteReplyError, with the same dialog handling as reply.
        baseModel.deleteReply(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseResult value) {

                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.deleteReplySuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.deleteReplyError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //家长端提问文章详情
    public void questionById(int id) {
        // Same pipeline as questionDetail but through the model's questionById call; results go to
        // questionByIdSuccess or questionByIdError, so the view can tell the two requests apart.
        baseModel.questionById(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyQAEntity>(baseView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(MyQAEntity value) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.questionByIdSuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.questionByIdError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
