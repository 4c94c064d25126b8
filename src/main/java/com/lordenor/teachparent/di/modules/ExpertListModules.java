/*
 * Dagger module that pairs the expert list view passed to its constructor with an ExpertListModel
 * for that screen.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ExpertListConstract;
import com.lordenor.teachparent.ui.qa.model.ExpertListModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class ExpertListModules {
    private ExpertListConstract.ExpertListIView iView;

    @Inject
    public ExpertListModules(ExpertListConstract.ExpertListIView iView) {
        this.iView = iView;
    }

    @Provides
    public ExpertListConstract.ExpertListIView providerIView() {
        // Hands back the constructor's view unchanged, the same object for every call.
        return iView;
    }

    @Provides
    public ExpertListConstract.ExpertListIModel providerIModel() {
        // Builds a fresh model on each call.
        return new ExpertListModel();
    }
}
