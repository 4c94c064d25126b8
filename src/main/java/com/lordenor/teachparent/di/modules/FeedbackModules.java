/*
 * Dagger module that gives out the feedback view passed in at construction, plus a new feedback
 * model for the same screen.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FeedbackContract;
import com.lordenor.teachparent.ui.my.model.FeedbackModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class FeedbackModules {
    private FeedbackContract.FeedbackIView iView;

    @Inject
    public FeedbackModules(FeedbackContract.FeedbackIView iView) {
        this.iView = iView;
    }

    @Provides
    public FeedbackContract.FeedbackIView providerIView() {
        // Returns the same reference on every call, straight from the constructor.
        return iView;
    }

    @Provides
    public FeedbackContract.FeedbackIModel providerIModel() {
        // Builds a fresh model on each call.
        return new FeedbackModel();
    }
}
