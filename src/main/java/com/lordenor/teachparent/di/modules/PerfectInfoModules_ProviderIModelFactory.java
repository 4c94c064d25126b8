/*
 * Exposes a PerfectInfoModules instance as a Factory for PerfectInfoIModel; each get() delegates
 * to providerIModel(), which in this module builds a new PerfectInfoModel, so results are never
 * shared.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.PerfectInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerfectInfoModules_ProviderIModelFactory implements Factory<PerfectInfoContract.PerfectInfoIModel> {
    private final PerfectInfoModules module;

    public PerfectInfoModules_ProviderIModelFactory(PerfectInfoModules module) {
        this.module = module;
    }

    @Override
    public PerfectInfoContract.PerfectInfoIModel get() {
        // Throws NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PerfectInfoContract.PerfectInfoIModel> create(PerfectInfoModules module) {
        return new PerfectInfoModules_ProviderIModelFactory(module);
    }
}
