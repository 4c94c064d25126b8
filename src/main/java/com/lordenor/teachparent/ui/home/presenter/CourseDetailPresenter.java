/*
 * Turns course-detail screen requests into background calls on the injected model and hands each
 * result back to the view. Each public method takes the model's Observable, subscribes it on the
 * RxJava IO scheduler, observes it on the Android main thread, and attaches a BaseObserver whose
 * callbacks forward to a matching success or error method on baseView. Three of the four calls
 * wrap the request in showDialog and hideDialog, while saveVisitLog runs without a dialog. Every
 * callback checks baseView for null first, so a null view simply drops the outcome.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.teachparent.ui.home.contract.CourseDetailConstract;
import com.lordenor.teachparent.ui.home.entity.ClassEntity;
import com.lordenor.teachparent.ui.home.entity.LearnedChapterBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Gets its view and model through BasePresenter and reads them as the inherited baseView and
 * baseModel.
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailConstract.CourseDetailIView, CourseDetailConstract.CourseDetailIModel> {

    /**
     * Injected constructor, which the factory in this package uses to build instances.
     */
    @Inject
    public CourseDetailPresenter(CourseDetailConstract.CourseDetailIView view, CourseDetailConstract.CourseDetailIModel model) {
        super(view, model);
    }

    /**
     * Loads one course by id and returns the ClassEntity through getCourseByIdSuccess, or a text
     * through getCourseByIdError.
     */
    public void getCourseById(int courseId) {
        // subscribeOn moves the model's request onto an IO thread, and observeOn makes every
        // callback below run on the main thread, where the view may update its widgets.
        baseModel.getCourseById(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassEntity>(baseView) {
                    // The loading dialog opens as soon as the subscription starts, before any data
                    // arrives.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null) {
                            baseView.showDialog();
                        }
                    }

                    // The dialog is closed first, so it is not left open while the view reacts to
                    // the result.
                    @Override
                    public void onNext(ClassEntity classEntity) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getCourseByIdSuccess(classEntity);
                        }
                    }

                    // The view gets throwable.toString(), which is the exception's class name
                    // followed by its message, for example "java.io.IOException: timeout" rather
                    // than just "timeout".
                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.getCourseByIdError(throwable.toString());
                        }
                    }

                    // Completion needs no handling, because onNext or onBaseError has already
                    // closed the dialog.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the model to join the course with this id and passes the raw BaseResult to
     * joinCourseSuccess, so the view has to inspect its contents.
     */
    public void joinCourse(int id) {
        baseModel.joinCourse(id)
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
                            baseView.joinCourseSuccess(baseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.joinCourseError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a LearnedChapterBody to the model with the same dialog and callback pattern as
     * getCourseById, and returns an ObjectBaseResult on success.
     */
    public void addLearnedChapter(LearnedChapterBody body) {
        baseModel.addLearnedChapter(body)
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
                            baseView.addLearnedChapterSuccess(objectBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.hideDialog();
                            baseView.addLearnedChapterError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Records a visit to courseId with the given type and shows no loading dialog.
     */
    public void saveVisitLog(int courseId, int type) {
        baseModel.saveVisitLog(courseId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectBaseResult>(baseView) {
                    // Left empty, so the visit log never shows the dialog.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObjectBaseResult objectBaseResult) {
                        if (baseView != null) {
                            baseView.saveVisitLogSuccess(objectBaseResult);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable throwable) {
                        if (baseView != null) {
                            baseView.saveVisitLogError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
