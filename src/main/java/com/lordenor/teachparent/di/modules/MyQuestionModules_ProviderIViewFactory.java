/*
 * Wraps a MyQuestionModules instance as a Factory for the my-question view; get() calls
 * providerIView(), which returns the module's stored field, so every call yields the same view.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.MyQuestionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQuestionModules_ProviderIViewFactory implements Factory<MyQuestionContract.MyQuestionIView> {
    private final MyQuestionModules module;

    public MyQuestionModules_ProviderIViewFactory(MyQuestionModules module) {
        this.module = module;
    }

    @Override
    public MyQuestionContract.MyQuestionIView get() {
        // If the module was given a null view, this throws NullPointerException on each call.
        return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyQuestionContract.MyQuestionIView> create(MyQuestionModules module) {
        return new MyQuestionModules_ProviderIViewFactory(module);
    }
}
