/*
 * Lets Dagger obtain a feedback model by forwarding get() to the providerIModel method of the held
 * FeedbackModules.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModules_ProviderIModelFactory implements Factory<FeedbackContract.FeedbackIModel> {
  private final FeedbackModules module;

  public FeedbackModules_ProviderIModelFactory(FeedbackModules module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.FeedbackIModel get() {
    // The module builds a new FeedbackModel on each call, so results are never shared; a null
    // would throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.FeedbackIModel> create(FeedbackModules module) {
    return new FeedbackModules_ProviderIModelFactory(module);
  }
}
