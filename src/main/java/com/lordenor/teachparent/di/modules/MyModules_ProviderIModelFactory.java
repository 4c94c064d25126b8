/*
 * Turns a MyModules instance into a Factory for MyIModel; since providerIModel() builds a new
 * MyModel, each get() hands back a different instance, none shared between callers.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.MyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModules_ProviderIModelFactory implements Factory<MyContract.MyIModel> {
    private final MyModules module;

    public MyModules_ProviderIModelFactory(MyModules module) {
        this.module = module;
    }

    @Override
    public MyContract.MyIModel get() {
        // Throws NullPointerException if the module ever returns null.
        return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyContract.MyIModel> create(MyModules module) {
        return new MyModules_ProviderIModelFactory(module);
    }
}
