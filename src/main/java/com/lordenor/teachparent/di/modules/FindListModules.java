/*
 * Dagger module that gives out the find list view passed in at construction, plus a find list
 * model for the same screen.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.FindListConstract;
import com.lordenor.teachparent.ui.home.model.FindListModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class FindListModules {
    private FindListConstract.FindListIView iView;

    @Inject
    public FindListModules(FindListConstract.FindListIView iView) {
        this.iView = iView;
    }

    @Provides
    public FindListConstract.FindListIView providerIView() {
        // Returns the same reference on every call.
        return iView;
    }

    @Provides
    public FindListConstract.FindListIModel providerIModel() {
        // Builds a fresh model on each call.
        return new FindListModel();
    }
}
