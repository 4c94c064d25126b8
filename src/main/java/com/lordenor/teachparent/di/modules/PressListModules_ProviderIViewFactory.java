/*
 * Represents a PressListModules instance as a Factory for the press list view; get() calls
 * providerIView(), returning the view stored in the module, identical on every call.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.PressListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PressListModules_ProviderIViewFactory implements Factory<PressListConstract.PressListIView> {
    private final PressListModules module;

    public PressListModules_ProviderIViewFactory(PressListModules module) {
        this.module = module;
    }

    @Override
    public PressListConstract.PressListIView get() {
        // If that stored view is null, this throws NullPointerException.
        return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PressListConstract.PressListIView> create(PressListModules module) {
        return new PressListModules_ProviderIViewFactory(module);
    }
}
