/*
 * Turns a MyModules instance into a Factory for MyIView; providerIView() only returns the stored
 * field, so every get() yields the same view object.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.MyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModules_ProviderIViewFactory implements Factory<MyContract.MyIView> {
    private final MyModules module;

    public MyModules_ProviderIViewFactory(MyModules module) {
        this.module = module;
    }

    @Override
    public MyContract.MyIView get() {
        // A module built with a null view makes each get() throw here.
        return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyContract.MyIView> create(MyModules module) {
        return new MyModules_ProviderIViewFactory(module);
    }
}
