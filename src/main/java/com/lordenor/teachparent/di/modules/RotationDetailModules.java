/*
 * Dagger module for the rotation detail screen in the home UI: the view given to the constructor
 * is returned unchanged on every request, and each model request creates a new RotationDetailModel
 * with no arguments.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.RotationDetailContract;
import com.lordenor.teachparent.ui.home.model.RotationDetailModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class RotationDetailModules {

    private RotationDetailContract.RotationDetailIView iView;

    @Inject
    public RotationDetailModules(RotationDetailContract.RotationDetailIView iView) {
        this.iView = iView;
    }

    @Provides
    public RotationDetailContract.RotationDetailIView providerIView() {
        return iView;
    }

    @Provides
    public RotationDetailContract.RotationDetailIModel providerIModel() {
        return new RotationDetailModel();
    }
}
