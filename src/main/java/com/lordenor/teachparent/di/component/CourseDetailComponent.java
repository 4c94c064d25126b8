/*
 * Declares the Dagger component that uses CourseDetailModules to fill the injectable fields of a
 * CourseDetailActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.CourseDetailModules;
import com.lordenor.teachparent.ui.home.activity.CourseDetailActivity;

import dagger.Component;

@Component(modules = CourseDetailModules.class)
public interface CourseDetailComponent {
    void Inject(CourseDetailActivity courseDetailActivity);
}
