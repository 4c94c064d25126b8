/*
 * Presents a PressDetailModule instance as a Factory for the press detail model; every get() calls
 * providerIModel(), which builds a new PressDetailModel, and create() merely runs the constructor.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.PressDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PressDetailModule_ProviderIModelFactory implements Factory<PressDetailContract.PressDetailIModel> {
    private final PressDetailModule module;

    public PressDetailModule_ProviderIModelFactory(PressDetailModule module) {
        this.module = module;
    }

    @Override
    public PressDetailContract.PressDetailIModel get() {
        // A null from the module throws NullPointerException here instead of reaching the caller.
        return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PressDetailContract.PressDetailIModel> create(PressDetailModule module) {
        return new PressDetailModule_ProviderIModelFactory(module);
    }
}
