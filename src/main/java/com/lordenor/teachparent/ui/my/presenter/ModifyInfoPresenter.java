/*
 * Drives the profile-editing screen: each public method starts one backend call through the model
 * and reports the outcome to the view with a paired success or error callback. Four methods run an
 * RxJava stream on the io scheduler and deliver its results on the main thread. They show the
 * loading dialog when the subscription starts and hide it on the result or on the error.
 * uploadFileOss instead goes through an OSS callback, so it shows the dialog itself and posts the
 * view calls to the main thread through the shared handler. The view and model come from
 * BasePresenter and are supplied by the constructor.
 */
package com.lordenor.teachparent.ui.my.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Http.StringBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.alioss.OssService;
import com.lordenor.teachparent.ui.login.entity.GradeEntity;
import com.lordenor.teachparent.ui.login.entity.UserInfoBody;
import com.lordenor.teachparent.ui.login.entity.UserInfoEntity;
import com.lordenor.teachparent.ui.my.contract.ModifyInfoConstract;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.utils.UtilsTools;
import com.luck.picture.lib.config.PictureMimeType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class ModifyInfoPresenter extends BasePresenter<ModifyInfoConstract.ModifyInfoIView, ModifyInfoConstract.ModifyInfoIModel> {
    /**
     * Bound to the main looper so that OSS callbacks touch the view only on the UI thread,
     * whatever thread they arrive on; it is static, so one handler serves every presenter
     * instance.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    public ModifyInfoPresenter(ModifyInfoConstract.ModifyInfoIView baseView, ModifyInfoConstract.ModifyInfoIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * Loads the user detail from the model; on success the view gets the UserInfoEntity unchanged,
     * and on error it gets the text of the throwable.
     */
    public void getUserDetail() {
        // The model call runs on the io scheduler and every observer callback below runs on the
        // main thread, which is why they may call the view directly.
        baseModel.getUserDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        // baseView is checked in each callback; with a null view the outcome is
                        // dropped silently.
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getUserDetailError(e.toString());
                        }
                    }

                    // Left empty; the dialog opened in onSubscribe is closed only in onNext or
                    // onBaseError.
                    @Override
                    public void onComplete() {
                    }

                    // Shows the loading dialog as soon as the stream is subscribed.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getUserDetailSuccess(userInfoEntity);
                        }
                    }
                });
    }

    /**
     * Sends the edited profile body; the view receives the StringBaseResult as returned, because
     * the presenter passes it on without checking its content.
     */
    public void updateUserDetail(UserInfoBody body) {
        baseModel.updateUserDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StringBaseResult>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.updateUserDetailError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(StringBaseResult stringBaseResult) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.updateUserDetailSuccess(stringBaseResult);
                        }
                    }
                });
    }

    /**
     * Loads GradeEntity with the same dialog and error flow as getUserDetail.
     */
    public void getGrade() {
        baseModel.getGrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GradeEntity>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getGradeError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(GradeEntity gradeEntity) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getGradeSuccess(gradeEntity);
                        }
                    }
                });
    }

    /**
     * Uploads a prepared multipart part through the model's HTTP call; uploadFileOss uses the same
     * uploadFileSuccess and uploadFileError callbacks, so the view cannot tell which path produced
     * the result.
     */
    public void uploadFile(MultipartBody.Part body) {
        baseModel.uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.uploadFileError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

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
                            baseView.uploadFileSuccess(objectBaseResult);
                        }
                    }
                });
    }

    /**
     * Uploads to OSS through the model's callback API rather than an Observable. With a null view
     * nothing happens at all; with a null body the view gets an error message but no dialog is
     * shown.
     */
    public void uploadFileOss(Context context, UploadFileBean body) {
        if (baseView != null) {
            if (body != null) {
                baseView.showDialog();
                // A fresh name is generated from the mime type and stored on the body before the
                // upload, because the success handler below builds the URL from the same
                // getReFileName value.
                body.setReFileName(UtilsTools.generateFileName(body.getMimeType()));

                baseModel.uploadFileOSS(context, body, new OssService.AsyncPutImageCallback() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Posted to the main-looper handler so that the view is updated on the UI
                        // thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (baseView != null) {
                                    // The OSS result carries no ObjectBaseResult, so one is built
                                    // here with code 20000 and the file URL as data, matching the
                                    // type that the HTTP upload delivers.
                                    ObjectBaseResult objectBaseResult = new ObjectBaseResult();
                                    objectBaseResult.setCode(20000);
                                    String filePath;
                                    // Image and non-image files both take the bucket base chosen
                                    // by IPConfig.release, followed by the generated file name.
                                    if (PictureMimeType.isHasImage(body.getMimeType())) {
                                        if (IPConfig.release) {
                                            filePath = "https://prod-bucket.oss.example/" + body.getReFileName();
                                        } else {
                                            filePath = "https://test-bucket.oss.example/" + body.getReFileName();
                                        }
                                    } else {
                                        if (IPConfig.release) {
                                            filePath = "https://prod-bucket.oss.example/" + body.getReFileName();
                                        } else {
                                            filePath = "https://test-bucket.oss.example/" + body.getReFileName();
                                        }
                                    }
                                    objectBaseResult.setData(filePath);
                                    baseView.hideDialog();
                                    baseView.uploadFileSuccess(objectBaseResult);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, String msg) {
                        // Failure is also posted to the main thread, and the view gets the OSS
                        // message as given.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (baseView != null) {
                                    ObjectBaseResult objectBaseResult = new ObjectBaseResult();
                                    objectBaseResult.setCode(10009);
                                    baseView.hideDialog();
                                    baseView.uploadFileError(msg);
                                }
                            }
                        });

                    }
                });
            } else {
                // Reported through the same error callback, so the view handles a missing body
                // like a failed upload.
                baseView.uploadFileError("uploadFileOss==>body null");
            }
        }
    }
}
