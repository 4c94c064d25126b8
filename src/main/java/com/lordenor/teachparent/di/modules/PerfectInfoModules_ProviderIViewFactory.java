/*
 * Exposes a PerfectInfoModules instance as a Factory for PerfectInfoIView; providerIView() returns
 * the stored field, so repeated get() calls return one and the same view.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.PerfectInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerfectInfoModules_ProviderIViewFactory implements Factory<PerfectInfoContract.PerfectInfoIView> {
    private final PerfectInfoModules module;

    public PerfectInfoModules_ProviderIViewFactory(PerfectInfoModules module) {
        this.module = module;
    }

    @Override
    public PerfectInfoContract.PerfectInfoIView get() {
        // Rejects a null view with NullPointerException rather than handing it to dependants.
        return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PerfectInfoContract.PerfectInfoIView> create(PerfectInfoModules module) {
        return new PerfectInfoModules_ProviderIViewFactory(module);
    }
}
