/*
 * Dagger module for the answer screen in the qa package. It supplies the view fixed at
 * construction and a new AnswerModel on each request.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.AnswerConstract;
import com.lordenor.teachparent.ui.qa.model.AnswerModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class AnswerModules {

    /**
     * Assigned once; providerIView hands out this same reference.
     */
    private AnswerConstract.AnswerIView iView;

    @Inject
    public AnswerModules(AnswerConstract.AnswerIView iView) {
        this.iView = iView;
    }

    @Provides
    public AnswerConstract.AnswerIView providerIView() {
        return iView;
    }

    @Provides
    public AnswerConstract.AnswerIModel providerIModel() {
        // Not cached, so every call returns a distinct model.
        return new AnswerModel();
    }
}
