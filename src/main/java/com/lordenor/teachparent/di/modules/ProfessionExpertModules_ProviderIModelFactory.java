/*
 * Makes a ProfessionExpertModules instance usable as a Factory for ProfessionExpertIModel; get()
 * calls providerIModel() every time, which in that module builds a new ProfessionExpertModel, and
 * create() just runs the constructor.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ProfessionExpertContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfessionExpertModules_ProviderIModelFactory implements Factory<ProfessionExpertContract.ProfessionExpertIModel> {
    private final ProfessionExpertModules module;

    public ProfessionExpertModules_ProviderIModelFactory(ProfessionExpertModules module) {
        this.module = module;
    }

    @Override
    public ProfessionExpertContract.ProfessionExpertIModel get() {
        // Throws NullPointerException with this message if the module returns null, so get() never
        // yields null.
        return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfessionExpertContract.ProfessionExpertIModel> create(ProfessionExpertModules module) {
        return new ProfessionExpertModules_ProviderIModelFactory(module);
    }
}
