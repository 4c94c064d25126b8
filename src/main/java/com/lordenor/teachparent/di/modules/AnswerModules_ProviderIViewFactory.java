/*
 * Factory over providerIView. Every get returns the module's single stored view, so consumers
 * resolved from one module share it.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.AnswerConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerModules_ProviderIViewFactory implements Factory<AnswerConstract.AnswerIView> {
  private final AnswerModules module;

  public AnswerModules_ProviderIViewFactory(AnswerModules module) {
    this.module = module;
  }

  @Override
  public AnswerConstract.AnswerIView get() {
    // A null view held by the module fails here as NullPointerException.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnswerConstract.AnswerIView> create(AnswerModules module) {
    return new AnswerModules_ProviderIViewFactory(module);
  }
}
