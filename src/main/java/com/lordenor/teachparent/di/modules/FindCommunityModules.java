/*
 * Dagger module that hands out the find community view passed to its constructor, plus a find
 * community model for that screen.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.FindCommunityContract;
import com.lordenor.teachparent.ui.login.model.FindCommunityModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class FindCommunityModules {
    private FindCommunityContract.FindCommunityIView iView;

    @Inject
    public FindCommunityModules(FindCommunityContract.FindCommunityIView iView) {
        this.iView = iView;
    }

    @Provides
    public FindCommunityContract.FindCommunityIView providerIView() {
        // Always returns the constructor's view reference.
        return iView;
    }

    @Provides
    public FindCommunityContract.FindCommunityIModel providerIModel() {
        // Makes a new model on every call.
        return new FindCommunityModel();
    }
}
