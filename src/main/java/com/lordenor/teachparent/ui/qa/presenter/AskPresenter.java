/*
 * Presenter for the question-asking screen: it creates and edits questions, loads question tags,
 * and uploads an attachment chosen in the view by one of three routes. Most requests subscribe on
 * the io scheduler, observe on the Android main thread and pass results to paired Success and
 * Error callbacks on AskIView, with a loading dialog around question and tag requests but not
 * uploads. All three upload routes report through uploadFileSuccess and uploadFileError, so the
 * view tells them apart by result code: 100 with message "http_file" for a file that is already
 * remote, 20000 with a URL for the OSS route, and the server's own result for a multipart upload.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.alioss.OssService;
import com.lordenor.teachparent.ui.home.entity.TabEntity;
import com.lordenor.teachparent.ui.qa.contract.AskConstract;
import com.lordenor.teachparent.ui.qa.entity.QuestionBody;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.utils.UtilsTools;
import com.luck.picture.lib.config.PictureMimeType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class AskPresenter extends BasePresenter<AskConstract.AskIView, AskConstract.AskIModel> {

    @Inject
    public AskPresenter(AskConstract.AskIView baseView, AskConstract.AskIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * One Handler bound to the main Looper, created when the class loads and shared by every
     * AskPresenter instance; it moves OSS upload callbacks onto the UI thread before they touch
     * the view.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    //创建问题
    public void myQuestionPage(QuestionBody body) {
        // Submits a new question through the model's createQuestion; the dialog is shown on
        // subscribe and hidden on either outcome.
        baseModel.createQuestion(body).subscribeOn(Schedulers.io())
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
                            baseView.createQuestionSuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.createQuestionError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //上传文件
    public void uploadFile(MultipartBody.Part file) {
        // Uploads a prepared multipart part; no dialog is shown, and the server's result or the
        // error text goes to the shared upload callbacks.
        baseModel.uploadFile(file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObjectBaseResult value) {

                        if (baseView != null) {
                            baseView.uploadFileSuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.uploadFileError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //上传文件处理
    public void dealUploadFile() {
        // just(1) only seeds the chain so that flatMap's function, including the
        // baseView.uploadFile() query and the model call, runs on the io thread chosen by
        // subscribeOn instead of on the caller's thread.
        Observable.just(1).flatMap(new Function<Integer, ObservableSource<ObjectBaseResult>>() {
            @Override
            public ObservableSource<ObjectBaseResult> apply(Integer integer) throws Exception {
                if (baseView != null) {
                    // The view decides what to send; a null view or null body falls through to the
                    // error stream below.
                    UploadFileBean body = baseView.uploadFile();
                    if (body != null) {
                        // isHttp marks a file that already lives at a remote address, so nothing
                        // is uploaded and a result with code 100 and message "http_file" is
                        // emitted at once.
                        if (body.isHttp) {
                            return new Observable<ObjectBaseResult>() {
                                @Override
                                protected void subscribeActual(Observer<? super ObjectBaseResult> observer) {
                                    ObjectBaseResult objectBaseResult = new ObjectBaseResult();
                                    objectBaseResult.setMessage("http_file");
                                    objectBaseResult.setCode(100);
                                    // An Observable that emits directly must call onSubscribe
                                    // before onNext, as the Rx contract requires; an empty
                                    // Disposable fills that slot since there is nothing to cancel.
                                    observer.onSubscribe(Disposables.empty());
                                    observer.onNext(objectBaseResult);
                                    observer.onComplete();
                                }
                            };
                        } else {
                            // The form field is named "multipartFile", carrying the view's file
                            // name and request body as the part's content.
                            MultipartBody.Part file = MultipartBody.Part.createFormData("multipartFile", body.fileName, body.body);
                            return baseModel.uploadFile(file);
                        }


                    }
                }
                return new Observable<ObjectBaseResult>() {
                    @Override
                    protected void subscribeActual(Observer<? super ObjectBaseResult> observer) {
                        // This error ends the chain; when it reaches onBaseError the view receives
                        // e.toString(), which is "java.lang.Throwable: return null".
                        observer.onError(new Throwable("return null"));
                    }
                };
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObjectBaseResult value) {

                        if (baseView != null) {
                            baseView.uploadFileSuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.uploadFileError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //阿里oss 上传文件处理
    public void uploadFileOss(Context context) {
        // Runs on the caller's thread; when baseView is null the call does nothing and reports no
        // error.
        if (baseView != null) {
            final UploadFileBean body = baseView.uploadFile();
            if (body != null) {
                // Same shortcut as in dealUploadFile: a remote file is reported straight away with
                // code 100 and "http_file", synchronously and without a dialog.
                if (body.isHttp) {
                    ObjectBaseResult objectBaseResult = new ObjectBaseResult();
                    objectBaseResult.setMessage("http_file");
                    objectBaseResult.setCode(100);
                    baseView.uploadFileSuccess(objectBaseResult);
                } else {
                    // A new object name is generated from the MIME type and stored on the body
                    // before uploading, because the success callback reads it back through
                    // getReFileName to build the file's URL.
                    body.setReFileName(UtilsTools.generateFileName(body.getMimeType()));
                    baseModel.uploadFileOSS(context, body, new OssService.AsyncPutImageCallback() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult Result) {
                            // View work from the OSS callback is posted to the main-looper
                            // handler, and baseView is checked again when the Runnable runs since
                            // it may have changed since the upload started.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (baseView != null) {
                                        ObjectBaseResult objectBaseResult = new ObjectBaseResult();
                                        objectBaseResult.setCode(20000);
                                        // The URL is the generated name appended to one of two OSS
                                        // host prefixes chosen by IPConfig.release; for a
                                        // reFileName of "a.jpg" with release true, data is the
                                        // release prefix followed by "a.jpg".
                                        objectBaseResult.setData(PictureMimeType.isHasImage(body.getMimeType()) ? IPConfig.release ? "https://app-production.oss.example/" + body.getReFileName() : "https://app-test-dev.oss.example/" + body.getReFileName()
                                                : IPConfig.release ? "https://app-production.oss.example/" + body.getReFileName() : "https://app-test-dev.oss.example/" + body.getReFileName());
                                        baseView.uploadFileSuccess(objectBaseResult);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, final String error) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (baseView != null) {
                                        new ObjectBaseResult().setCode(10009);
                                        // The view receives the OSS error string as it came, not
                                        // an exception's toString text.
                                        baseView.uploadFileError(error);
                                    }
                                }
                            });
                        }
                    });

                }

            } else {
                // A null body is reported synchronously on the caller's thread with a fixed
                // message.
                baseView.uploadFileError("uploadFileOss==>body null");
            }

        }

    }

    //显示问题标签
    public void showTags() {
        // Loads the selectable question tags as a TabEntity for showTagsSuccess, with the same
        // dialog handling as question creation.
        baseModel.showTags().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TabEntity>(baseView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(TabEntity value) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.showTagsSuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.showTagsError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //家长修改问题
    public void modifyQuestion(QuestionBody body) {
        // Sends the edited question to the model's modifyQuestion; it mirrors myQuestionPage but
        // reports through modifyQuestionSuccess or modifyQuestionError.
        baseModel.modifyQuestion(body).subscribeOn(Schedulers.io())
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
                            baseView.modifyQuestionSuccess(value);
                        }
                    }


                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.modifyQuestionError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
