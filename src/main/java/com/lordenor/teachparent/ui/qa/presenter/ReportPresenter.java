/*
 * Drives a report screen: it loads the available report types, uploads one attachment and submits
 * the filled-in report, passing each outcome back to the view. The view (baseView) and the data
 * source (baseModel) come from BasePresenter, and every view call is guarded by a null check.
 * Network calls run on the io scheduler and deliver on the main thread. Both upload paths ask the
 * view for the file through uploadFile(). A file already marked as remote is never sent: both
 * answer with code 100 and message "http_file" instead.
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
import com.lordenor.teachparent.ui.qa.contract.ReportContract;
import com.lordenor.teachparent.ui.qa.entity.ReportBody;
import com.lordenor.teachparent.ui.qa.entity.ReportTypeEntity;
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

public class ReportPresenter extends BasePresenter<ReportContract.ReportIView, ReportContract.ReportIModel> {

    /**
     * Bound to the main looper so the OSS callbacks below hand their results to the view on the UI
     * thread, whatever thread the upload library calls back on. Being static, one handler is
     * shared by every instance of this presenter.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    public ReportPresenter(ReportContract.ReportIView baseView, ReportContract.ReportIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * Fetches the report types. A loading dialog is shown when the request is subscribed and
     * hidden on either outcome, so success and failure both end with the dialog closed. onComplete
     * is left empty because onNext already does the work.
     */
    public void getTipOffType() {
        baseModel.getTipOffType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReportTypeEntity>(baseView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(ReportTypeEntity value) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getTipOffTypeSuccess(value);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getTipOffTypeError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void dealUploadFile() {
        // Starting from a single dummy item defers the work into flatMap. Reading the file from
        // the view and building the multipart part therefore happen on the io thread chosen by
        // subscribeOn, not on the caller's thread.
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<ObjectBaseResult>>() {
                    @Override
                    public ObservableSource<ObjectBaseResult> apply(Integer integer) throws Exception {
                        if (baseView != null) {
                            // Asks the view for the file to send. A null view or a null result
                            // falls through to the error observable at the end.
                            final UploadFileBean body = baseView.uploadFile();
                            if (body != null) {
                                // A file that is already remote is not uploaded. One result with
                                // code 100 and message "http_file" is emitted instead, then the
                                // stream completes.
                                if (body.isHttp) {
                                    return new Observable<ObjectBaseResult>() {
                                        @Override
                                        protected void subscribeActual(Observer<? super ObjectBaseResult> observer) {
                                            ObjectBaseResult objectBaseResult = new ObjectBaseResult();
                                            objectBaseResult.setMessage("http_file");
                                            objectBaseResult.setCode(100);
                                            // Under the Observer contract onSubscribe must come
                                            // before onNext; an empty disposable is passed because
                                            // there is nothing to cancel.
                                            observer.onSubscribe(Disposables.empty());
                                            observer.onNext(objectBaseResult);
                                            observer.onComplete();
                                        }
                                    };
                                }
                                // Wraps the file as a multipart form field named multipartFile,
                                // carrying the bean's file name and request body, and returns the
                                // model's upload stream for it.
                                MultipartBody.Part part = MultipartBody.Part.createFormData("multipartFile", body.fileName, body.body);
                                return baseModel.uploadFile(part);
                            }
                        }
                        // Reached when the view or the bean is null. Subscribers get an error
                        // whose text is "return null", and it ends up in uploadFileError.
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
                .subscribe(new Observer<ObjectBaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Unlike the other requests, no dialog is shown here. The view gets the server
                    // result or the code 100 marker through uploadFileSuccess, or the error text
                    // through uploadFileError.
                    @Override
                    public void onNext(ObjectBaseResult value) {
                        if (baseView != null) {
                            baseView.uploadFileSuccess(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            baseView.uploadFileError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //oss文件存储
    public void uploadFileOss(Context context) {
        // Uploads to OSS object storage instead of the server endpoint, with the checks running on
        // the caller's thread. Nothing happens when there is no view. A null bean is reported as
        // an error, and a remote file gets the code 100 marker at once.
        if (baseView != null) {
            final UploadFileBean body = baseView.uploadFile();
            if (body != null) {
                if (body.isHttp) {
                    ObjectBaseResult objectBaseResult = new ObjectBaseResult();
                    objectBaseResult.setMessage("http_file");
                    objectBaseResult.setCode(100);
                    baseView.uploadFileSuccess(objectBaseResult);
                } else {
                    // A new name is generated from the MIME type and stored on the bean before the
                    // upload, so that the success branch can build the file URL from that same
                    // name.
                    body.setReFileName(UtilsTools.generateFileName(body.getMimeType()));
                    baseModel.uploadFileOSS(context, body, new OssService.AsyncPutImageCallback() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Posted through the main-looper handler so the view is touched only
                            // on the UI thread. The view is checked again at run time, after the
                            // upload has finished.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (baseView != null) {
                                        ObjectBaseResult objectBaseResult = new ObjectBaseResult();
                                        objectBaseResult.setCode(20000);
                                        // Success is reported with code 20000. The data is the
                                        // public file URL: a host prefix chosen by
                                        // IPConfig.release, followed by the generated name.
                                        objectBaseResult.setData(PictureMimeType.isHasImage(body.getMimeType()) ? (IPConfig.release ? "https://files-release.example/" + body.getReFileName() : "https://files-staging.example/" + body.getReFileName()) : (IPConfig.release ? "https://files-release.example/" + body.getReFileName() : "https://files-staging.example/" + body.getReFileName()));
                                        baseView.uploadFileSuccess(objectBaseResult);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, final String error) {
                            // On failure, only the error string from the OSS callback reaches the
                            // view, again posted to the main thread.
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
                }
            } else {
                baseView.uploadFileError("uploadFileOss==>body null");
            }
        }
    }

    /**
     * Submits the report built by the caller. It uses the same dialog pattern as getTipOffType,
     * routing the outcome to addTipOffSuccess or addTipOffError.
     */
    public void addTipOff(ReportBody reportBody) {
        baseModel.addTipOff(reportBody)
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
                    public void onNext(ObjectBaseResult value) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.addTipOffSuccess(value);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.addTipOffError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
