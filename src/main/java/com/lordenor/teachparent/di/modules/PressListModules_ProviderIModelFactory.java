/*
 * Represents a PressListModules instance as a Factory for the press list model; each get() calls
 * providerIModel(), which creates a new PressListModel, so callers get distinct instances.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.PressListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PressListModules_ProviderIModelFactory implements Factory<PressListConstract.PressListIModel> {
    private final PressListModules module;

    public PressListModules_ProviderIModelFactory(PressListModules module) {
        this.module = module;
    }

    @Override
    public PressListConstract.PressListIModel get() {
        // Throws NullPointerException with this message should the module return null.
        return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PressListConstract.PressListIModel> create(PressListModules module) {
        return new PressListModules_ProviderIModelFactory(module);
    }
}
