/*
 * Makes a ProfessionExpertModules instance usable as a Factory for ProfessionExpertIView; get()
 * calls providerIView(), which returns the module's stored view, so each call gives back the same
 * object.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ProfessionExpertContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfessionExpertModules_ProviderIViewFactory implements Factory<ProfessionExpertContract.ProfessionExpertIView> {
    private final ProfessionExpertModules module;

    public ProfessionExpertModules_ProviderIViewFactory(ProfessionExpertModules module) {
        this.module = module;
    }

    @Override
    public ProfessionExpertContract.ProfessionExpertIView get() {
        // A module constructed with a null view causes NullPointerException here on every call.
        return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfessionExpertContract.ProfessionExpertIView> create(ProfessionExpertModules module) {
        return new ProfessionExpertModules_ProviderIViewFactory(module);
    }
}
