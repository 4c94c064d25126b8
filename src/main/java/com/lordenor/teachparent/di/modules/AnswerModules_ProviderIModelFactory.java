/*
 * Exposes providerIModel through the Factory interface. get calls into the module every time and
 * refuses a null model.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.AnswerConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerModules_ProviderIModelFactory implements Factory<AnswerConstract.AnswerIModel> {
  private final AnswerModules module;

  public AnswerModules_ProviderIModelFactory(AnswerModules module) {
    this.module = module;
  }

  @Override
  public AnswerConstract.AnswerIModel get() {
    // If providerIModel returns null, a NullPointerException with this message is thrown instead
    // of the null being injected.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnswerConstract.AnswerIModel> create(AnswerModules module) {
    return new AnswerModules_ProviderIModelFactory(module);
  }
}
