/*
 * Dagger module for the activity-hall screen. It pairs the view passed in at construction with a
 * new ActivityHallModel per request, supplying both sides of the hall contract.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ActivityHallContract;
import com.lordenor.teachparent.ui.home.model.ActivityHallModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class ActivityHallModules {

    /**
     * Stays fixed after construction; every providerIView call returns this reference.
     */
    private ActivityHallContract.ActivityHallIView iView;

    @Inject
    public ActivityHallModules(ActivityHallContract.ActivityHallIView iView) {
        this.iView = iView;
    }

    @Provides
    public ActivityHallContract.ActivityHallIView providerIView() {
        return iView;
    }

    @Provides
    public ActivityHallContract.ActivityHallIModel providerIModel() {
        // Each call allocates a separate model instance.
        return new ActivityHallModel();
    }
}
