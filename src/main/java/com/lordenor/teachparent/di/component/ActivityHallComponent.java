/*
 * Declares the Dagger component that uses ActivityHallModules to fill the injectable fields of an
 * ActivityHallActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ActivityHallModules;
import com.lordenor.teachparent.ui.home.activity.ActivityHallActivity;

import dagger.Component;

@Component(modules = ActivityHallModules.class)
public interface ActivityHallComponent {
    void Inject(ActivityHallActivity activityHallActivity);
}
