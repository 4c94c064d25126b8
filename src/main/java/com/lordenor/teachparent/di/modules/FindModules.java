/*
 * Dagger module that hands out the FindIView it was built with and creates a FindModel for each
 * model request, so a consumer can receive both parts of FindContract.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FindContract;
import com.lordenor.teachparent.ui.my.model.FindModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class FindModules {

    public FindContract.FindIView iView;

    @Inject
    public FindModules(FindContract.FindIView iView) {
        this.iView = iView;
    }

    @Provides
    public FindContract.FindIView providerIView(){
        return iView;
    }

    @Provides
    public FindContract.FindIModel providerIModel(){
        // Nothing is cached, so two injections of FindIModel get two distinct FindModel objects.
        return new FindModel();
    }
}
