/*
 * Declares the Dagger component that uses ActivityDetailModules to fill the injectable fields of
 * an ActivityDetailActivity through Inject.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ActivityDetailModules;
import com.lordenor.teachparent.ui.home.activity.ActivityDetailActivity;

import dagger.Component;

@Component(modules = ActivityDetailModules.class)
public interface ActivityDetailComponent {
    void Inject(ActivityDetailActivity activityDetailActivity);
}
