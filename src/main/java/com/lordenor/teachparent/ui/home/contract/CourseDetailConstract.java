/*
 * Covers a course detail screen: logging a visit, loading the course, joining it and recording a
 * learned chapter. Three of these calls yield a lib_core result wrapper rather than an entity.
 * joinCourse uses BaseResult where the others use ObjectBaseResult, so the view's callback
 * argument types differ to match.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.ClassEntity;
import com.lordenor.teachparent.ui.home.entity.LearnedChapterBody;

import io.reactivex.Observable;

public interface CourseDetailConstract {

    interface CourseDetailIView extends IView {

        // 保存浏览记录
        void saveVisitLogSuccess(ObjectBaseResult data);
        void saveVisitLogError(String msg);
        // 获取课程详情
        void getCourseByIdSuccess(ClassEntity data);
        void getCourseByIdError(String msg);
        // 报名课程
        void joinCourseSuccess(BaseResult data);
        void joinCourseError(String msg);
        // 新增已学习章节
        void addLearnedChapterSuccess(ObjectBaseResult data);
        void addLearnedChapterError(String msg);

    }

    /**
     * addLearnedChapter takes a whole LearnedChapterBody as its single argument, while the other
     * calls here take plain int ids.
     */
    interface  CourseDetailIModel extends IModel{

        // 保存浏览记录
        Observable<ObjectBaseResult> saveVisitLog(int targetId, int type);
        // 获取课程详情
        Observable<ClassEntity> getCourseById(int id);
        // 报名课程
        Observable<BaseResult> joinCourse(int planCourseId);
        // 新增已学习章节
        Observable<ObjectBaseResult> addLearnedChapter(LearnedChapterBody bodyLearnedChapter);

    }
}
