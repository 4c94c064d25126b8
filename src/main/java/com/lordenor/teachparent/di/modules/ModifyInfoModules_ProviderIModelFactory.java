/*
 * Adapts a ModifyInfoModules instance into a Factory for the modify-info model: every get()
 * delegates to providerIModel(), and create() simply runs the constructor.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.ModifyInfoConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyInfoModules_ProviderIModelFactory implements Factory<ModifyInfoConstract.ModifyInfoIModel> {
    private final  ModifyInfoModules module;

    public ModifyInfoModules_ProviderIModelFactory(ModifyInfoModules module) {
        this.module = module;
    }

    @Override
    public  ModifyInfoConstract.ModifyInfoIModel get() {
        // A null from the module throws NullPointerException here, so get() never returns null.
        return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ModifyInfoConstract.ModifyInfoIModel> create( ModifyInfoModules module) {
        return new ModifyInfoModules_ProviderIModelFactory(module);
    }
}
