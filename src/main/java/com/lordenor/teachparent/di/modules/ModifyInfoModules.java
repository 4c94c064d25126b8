/*
 * Dagger module for ModifyInfoConstract that returns the ModifyInfoIView passed to its constructor
 * and builds a new ModifyInfoModel on every model request.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.ModifyInfoConstract;
import com.lordenor.teachparent.ui.my.model.ModifyInfoModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class ModifyInfoModules {

    /**
     * Set only in the constructor; providerIView returns this same object each time.
     */
    private ModifyInfoConstract.ModifyInfoIView infoIView;

    @Inject
    public ModifyInfoModules(ModifyInfoConstract.ModifyInfoIView infoIView) {
        this.infoIView = infoIView;
    }

    @Provides
    public ModifyInfoConstract.ModifyInfoIView providerIView(){
        return infoIView;
    }

    @Provides
    public ModifyInfoConstract.ModifyInfoIModel providerIModel(){
        return new ModifyInfoModel();
    }
}
