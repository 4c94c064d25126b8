/*
 * Dagger module for LiveListConstract that hands back the LiveListIView it was constructed with
 * and creates a new LiveListModel whenever the model is requested.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.LiveListConstract;
import com.lordenor.teachparent.ui.home.model.LiveListModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class LiveListModules {

    /**
     * Fixed after construction; providerIView returns this same reference each time.
     */
    private LiveListConstract.LiveListIView iView;

    @Inject
    public LiveListModules(LiveListConstract.LiveListIView iView) {
        this.iView = iView;
    }

    @Provides
    public LiveListConstract.LiveListIView providerIView(){
        return iView;
    }

    @Provides
    public LiveListConstract.LiveListIModel providerIModel(){
        return new LiveListModel();
    }

}
