/*
 * Dagger module for the activity-detail screen. It returns the view it was built with and a new
 * ActivityDetailModel, so a component can inject both into their consumers.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ActivityDetailContract;
import com.lordenor.teachparent.ui.home.model.ActivityDetailModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class ActivityDetailModules {

    /**
     * Set once in the constructor, then returned unchanged by every providerIView call.
     */
    private ActivityDetailContract.ActivityDetailIView iView;

    @Inject
    public ActivityDetailModules(ActivityDetailContract.ActivityDetailIView iView) {
        this.iView = iView;
    }

    @Provides
    public ActivityDetailContract.ActivityDetailIView providerIView() {
        return iView;
    }

    @Provides
    public ActivityDetailContract.ActivityDetailIModel providerIModel() {
        // Builds a new model on every call, with no caching in this class.
        return new ActivityDetailModel();
    }
}
