/*
 * Dagger module for the ask screen in the qa package. It returns its constructor-supplied view and
 * builds a new AskModel per request.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.AskConstract;
import com.lordenor.teachparent.ui.qa.model.AskModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class AskModules {

    /**
     * Fixed at construction and shared by every providerIView call.
     */
    private AskConstract.AskIView iView;

    @Inject
    public AskModules(AskConstract.AskIView iView) {
        this.iView = iView;
    }

    @Provides
    public AskConstract.AskIView providerIView() {
        return iView;
    }

    @Provides
    public AskConstract.AskIModel providerIModel() {
        // Each call returns a new, unshared model.
        return new AskModel();
    }
}
