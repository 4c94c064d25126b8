/*
 * Presents a PressDetailModule instance as a Factory for the press detail view; get() forwards to
 * providerIView(), which returns the module's field, so the same view comes back on each call.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.PressDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PressDetailModule_ProviderIViewFactory implements Factory<PressDetailContract.PressDetailIView> {
    private final PressDetailModule module;

    public PressDetailModule_ProviderIViewFactory(PressDetailModule module) {
        this.module = module;
    }

    @Override
    public PressDetailContract.PressDetailIView get() {
        // A module built with a null view makes this throw every time.
        return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PressDetailContract.PressDetailIView> create(PressDetailModule module) {
        return new PressDetailModule_ProviderIViewFactory(module);
    }
}
