/*
 * Wraps a MyQuestionModules instance as a Factory for the my-question model; get() calls
 * providerIModel() each time, which builds a new MyQuestionModel, and create() just runs the
 * constructor.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.MyQuestionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQuestionModules_ProviderIModelFactory implements Factory<MyQuestionContract.MyQuestionIModel> {
    private final MyQuestionModules module;

    public MyQuestionModules_ProviderIModelFactory(MyQuestionModules module) {
        this.module = module;
    }

    @Override
    public MyQuestionContract.MyQuestionIModel get() {
        // A null result triggers NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyQuestionContract.MyQuestionIModel> create(MyQuestionModules module) {
        return new MyQuestionModules_ProviderIModelFactory(module);
    }
}
