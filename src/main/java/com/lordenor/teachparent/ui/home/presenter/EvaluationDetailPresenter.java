/*
 * Drives an evaluation detail screen: it loads an evaluation and a guardian's answers to it, saves
 * answers, and uploads a file either through the app's model or directly with the Alibaba Cloud
 * OSS SDK. The request methods share one pattern: the model's Observable runs on the RxJava IO
 * scheduler, the callbacks return on the Android main thread, and each one forwards to a success
 * or error method on baseView after checking that the view is not null. dealUploadFile and
 * uploadFileOss get the file to send from the view itself through baseView.uploadFile(). Both
 * report through the same uploadFileSuccess and uploadFileError callbacks that uploadFile uses.
 */
package com.lordenor.teachparent.ui.home.presenter;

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
import com.lordenor.teachparent.ui.home.contract.EvaluationDetailConstract;
import com.lordenor.teachparent.ui.home.entity.EvaluationBody;
import com.lordenor.teachparent.ui.home.entity.EvaluationDetailEntity;
import com.lordenor.teachparent.ui.home.entity.EvaluationEntity;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.utils.UtilsTools;
import com.luck.picture.lib.config.PictureMimeType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class EvaluationDetailPresenter extends BasePresenter<EvaluationDetailConstract.EvaluationDetailIView, EvaluationDetailConstract.EvaluationDetailIModel> {

    /**
     * One handler serves all instances and is bound to the main looper when the class loads.
     * Runnables posted to it run on the UI thread, which the OSS callbacks in uploadFileOss need
     * because they do not pass through observeOn.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    public EvaluationDetailPresenter(EvaluationDetailConstract.EvaluationDetailIView view, EvaluationDetailConstract.EvaluationDetailIModel model) {
        super(view, model);
    }

    /**
     * Fetches one evaluation by id and shows the loading dialog from subscription until a result
     * or an error arrives.
     */
    public void getEvaluationById(int evaluationId) {
        baseModel.getEvaluationById(evaluationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaluationEntity>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(EvaluationEntity evaluationEntity) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getEvaluationByIdSuccess(evaluationEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getEvaluationByIdError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads a multipart part the caller has already built, without a dialog, and sends the
     * outcome to uploadFileSuccess or uploadFileError.
     */
    public void uploadFile(MultipartBody.Part multipartFile) {
        baseModel.uploadFile(multipartFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObjectBaseResult objectBaseResult) {
                        if (baseView != null) {
                            baseView.uploadFileSuccess(objectBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.uploadFileError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Submits a guardian's answers in an EvaluationBody while the loading dialog is shown.
     */
    public void saveGuardianAnswer(EvaluationBody evaluationBody) {
        baseModel.saveGuardianAnswer(evaluationBody)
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
                    public void onNext(ObjectBaseResult objectBaseResult) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.saveGuardianAnswerSuccess(objectBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.saveGuardianAnswerError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the answer details recorded for one evaluation while the loading dialog is shown.
     */
    public void getAnswerByEvaluationId(int id) {
        baseModel.getAnswerByEvaluationId(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaluationDetailEntity>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(EvaluationDetailEntity evaluationDetailEntity) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getAnswerByEvaluationIdSuccess(evaluationDetailEntity);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getAnswerByEvaluationIdError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works like uploadFile, but builds the multipart part itself from the view's UploadFileBean.
     * Observable.just(1) only acts as a trigger and its value is ignored. Because of subscribeOn,
     * the flatMap body, including the call to baseView.uploadFile(), runs on an IO thread and not
     * on the main thread.
     */
    public void dealUploadFile() {
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<ObjectBaseResult>>() {
                    @Override
                    public ObservableSource<ObjectBaseResult> apply(Integer integer) throws Exception {
                        if (baseView != null) {
                            // The view supplies the file. A null view or a null bean falls through
                            // to the failing Observable below.
                            UploadFileBean bean = baseView.uploadFile();
                            if (bean != null) {
                                // Uses the form field name "multipartFile" with the bean's
                                // fileName and request body. flatMap then switches to the model's
                                // upload stream and emits its result.
                                MultipartBody.Part multipartFile =
                                        MultipartBody.Part.createFormData("multipartFile", bean.fileName, bean.body);
                                return baseModel.uploadFile(multipartFile);
                            }
                        }
                        // Fails the stream instead of returning null, which flatMap does not
                        // accept. The error is a Throwable whose toString() is
                        // "java.lang.Throwable: return null".
                        return new Observable<ObjectBaseResult>() {
                            @Override
                            protected void subscribeActual(Observer<? super ObjectBaseResult> observer) {
                                observer.onError(new Throwable("return null"));
                            }
                        };
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    // Left empty, so this upload shows no dialog.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObjectBaseResult objectBaseResult) {
                        if (baseView != null) {
                            baseView.uploadFileSuccess(objectBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.uploadFileError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads the view's file straight to OSS instead of through a model Observable, then reports
     * a URL to the view in the same form as a model upload result. When baseView is null nothing
     * happens, and a null bean is reported as an error without calling the model.
     */
    public void uploadFileOss(Context context) {
        if (baseView != null) {
            UploadFileBean body = baseView.uploadFile();
            if (body != null) {
                // The generated name must be stored on the bean before the upload, because the
                // success branch builds the returned URL from getReFileName().
                // UtilsTools.generateFileName derives this name from the MIME type.
                body.setReFileName(UtilsTools.generateFileName(body.getMimeType()));
                baseModel.uploadFileOSS(context, body, new OssService.AsyncPutImageCallback() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The OSS callback is not observed on the main thread, so the view call is
                        // posted to the main-looper handler. The view is checked again inside the
                        // runnable because it may have become null by the time the runnable runs.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (baseView != null) {
                                    // Builds an ObjectBaseResult so that uploadFileSuccess handles
                                    // this path the same way as uploadFile. It holds code 20000
                                    // and, as data, a base URL chosen by IPConfig.release followed
                                    // by the generated file name.
                                    ObjectBaseResult objectBaseResult = new ObjectBaseResult();
                                    objectBaseResult.setCode(20000);
                                    objectBaseResult.setData(PictureMimeType.isHasImage(body.getMimeType())
                                            ? ((IPConfig.release) ? "https://media-release.oss.example/" : "https://media-test.oss.example/") + body.getReFileName()
                                            : ((IPConfig.release) ? "https://media-release.oss.example/" : "https://media-test.oss.example/") + body.getReFileName());
                                    baseView.uploadFileSuccess(objectBaseResult);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, String error) {
                        // Also posted to the main thread, and the view receives the OSS error
                        // string unchanged.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (baseView != null) {
                                    ObjectBaseResult objectBaseResult = new ObjectBaseResult();
                                    objectBaseResult.setCode(10009);
                                    baseView.uploadFileError(error);
                                }
                            }
                        });
                    }
                });
            } else {
                // baseView is known to be non-null here, because this branch sits inside the outer
                // null check.
                baseView.uploadFileError("uploadFileOss==>body null");
            }
        }
    }

}
