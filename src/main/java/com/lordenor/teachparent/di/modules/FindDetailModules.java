/*
 * Dagger module that provides the find detail view passed to its constructor and a find detail
 * model; unlike the other modules here, its model method is named providerModel.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.FindDetailContract;
import com.lordenor.teachparent.ui.home.model.FindDetailModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class FindDetailModules {
    private FindDetailContract.FindDetailIView iView;

    @Inject
    public FindDetailModules(FindDetailContract.FindDetailIView iView) {
        this.iView = iView;
    }

    @Provides
    public FindDetailContract.FindDetailIView providerIView() {
        return iView;
    }

    @Provides
    public FindDetailContract.FindDetailIModel providerModel() {
        // Builds a new model on each call.
        return new FindDetailModel();
    }
}
