/*
 * Dagger module for LearnProgressConstract; it stores the LearnProgressIView given to its
 * constructor and returns it as is, while each model request gets a new LearnProgressModel.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.LearnProgressConstract;
import com.lordenor.teachparent.ui.my.model.LearnProgressModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class LearnProgressModules {

    /**
     * Only the constructor writes this; providerIView reads it.
     */
    private LearnProgressConstract.LearnProgressIView iView;

    @Inject
    public LearnProgressModules(LearnProgressConstract.LearnProgressIView iView) {
        this.iView = iView;
    }

    @Provides
    public LearnProgressConstract.LearnProgressIView providerIView() {
        return iView;
    }

    @Provides
    public LearnProgressConstract.LearnProgressIModel providerIModel() {
        return new LearnProgressModel();
    }
}
