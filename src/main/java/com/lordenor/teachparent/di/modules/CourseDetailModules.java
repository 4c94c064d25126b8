/*
 * Supplies the course-detail screen's view and model for injection. providerIView returns the view
 * passed to the constructor, the same object every time. providerIModel builds a new
 * CourseDetailModel on each call, so callers never share a model through this method.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.CourseDetailConstract;
import com.lordenor.teachparent.ui.home.model.CourseDetailModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

/**
 * @Module表明这是一个module类
 *
 */
@Module
public class CourseDetailModules {

    /**
     * 当前module类中绑定View的对象
     */
    private CourseDetailConstract.CourseDetailIView iView;

    /**
     * 有参构造，且构造方法被@Inject注解
     */
    @Inject
    public CourseDetailModules(CourseDetailConstract.CourseDetailIView iView) {
        this.iView = iView;
    }

    @Provides
    public CourseDetailConstract.CourseDetailIView providerIView() {
        return iView;
    }

    @Provides
    public CourseDetailConstract.CourseDetailIModel providerIModel() {
        return new CourseDetailModel();
    }
}
