/*
 * Dagger module that supplies the feedback list view given at construction, plus a feedback list
 * model for that screen.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FeedbackListContract;
import com.lordenor.teachparent.ui.my.model.FeedbackListModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class FeedbackListModules {
    /**
     * Assigned only in the constructor, and providerIView returns it as is.
     */
    private FeedbackListContract.FeedbackListIView iView;

    @Inject
    public FeedbackListModules(FeedbackListContract.FeedbackListIView iView) {
        this.iView = iView;
    }

    @Provides
    public FeedbackListContract.FeedbackListIView providerIView() {
        return iView;
    }

    @Provides
    public FeedbackListContract.FeedbackListIModel providerIModel() {
        // Makes a new model on every call.
        return new FeedbackListModel();
    }
}
