/*
 * Adapts a ModifyInfoModules instance into a Factory for the modify-info view, asking the module's
 * providerIView() afresh on every get(); create() simply runs the constructor.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.ModifyInfoConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyInfoModules_ProviderIViewFactory implements Factory<ModifyInfoConstract.ModifyInfoIView> {
    private final ModifyInfoModules module;

    public ModifyInfoModules_ProviderIViewFactory( ModifyInfoModules module) {
        this.module = module;
    }

    @Override
    public ModifyInfoConstract.ModifyInfoIView get() {
        // Fails with NullPointerException instead of passing a null view on to whatever depends on
        // it.
        return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ModifyInfoConstract.ModifyInfoIView> create(ModifyInfoModules module) {
        return new ModifyInfoModules_ProviderIViewFactory(module);
    }
}
