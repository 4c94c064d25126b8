/*
 * Dagger module that hands out the expert detail view it was built with, plus a model for the same
 * screen.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ExpertDetailConstract;
import com.lordenor.teachparent.ui.qa.model.ExpertDetailModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class ExpertDetailModules {
    /**
     * Set once by the constructor, and providerIView returns this same reference on every call,
     * null included.
     */
    private ExpertDetailConstract.ExpertDetailIView iView;

    @Inject
    public ExpertDetailModules(ExpertDetailConstract.ExpertDetailIView iView) {
        this.iView = iView;
    }

    @Provides
    public ExpertDetailConstract.ExpertDetailIView providerIView() {
        return iView;
    }

    @Provides
    public ExpertDetailConstract.ExpertDetailIModel providerIModel() {
        // Each call builds a fresh ExpertDetailModel rather than sharing one.
        return new ExpertDetailModel();
    }
}
