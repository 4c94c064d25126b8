/*
 * Serves the course detail contract by turning each call into one request on the Api service from
 * MResponseManager, always sending the token from SPUtils first. It loads a course by cid, joins a
 * course, records a learned chapter from a LearnedChapterBody and records a visit by type and id;
 * no state is held, so the calls may come in any order.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.CourseDetailConstract;
import com.lordenor.teachparent.ui.home.entity.ClassEntity;
import com.lordenor.teachparent.ui.home.entity.LearnedChapterBody;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CourseDetailModel extends BaseModel implements CourseDetailConstract.CourseDetailIModel{
    @Inject
    public CourseDetailModel(){}

    @Override
    public Observable<ClassEntity> getCourseById(int cid) {
        return MResponseManager.obtainRetrofit(Api.class).getCourseById(SPUtils.getSPUtils().getToken(),cid);
    }

    @Override
    public Observable<BaseResult> joinCourse(int cid) {
        return MResponseManager.obtainRetrofit(Api.class).joinCourse(SPUtils.getSPUtils().getToken(),cid);
    }

    @Override
    public Observable<ObjectBaseResult> addLearnedChapter(LearnedChapterBody body) {
        return MResponseManager.obtainRetrofit(Api.class).addLearnedChapter(SPUtils.getSPUtils().getToken(),body);
    }

    @Override
    public Observable<ObjectBaseResult> saveVisitLog(int type, int id) {
        // The visit is sent through the Api's addLearnedChapter overload that takes a type and an
        // id instead of a LearnedChapterBody.
        return MResponseManager.obtainRetrofit(Api.class).addLearnedChapter(SPUtils.getSPUtils().getToken(),type,id);
    }
}
