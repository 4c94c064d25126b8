/*
 * Exposes the providerIModel method of an ExpertDetailModules instance as a Dagger Factory, so
 * callers receive the expert detail model through get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ExpertDetailConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertDetailModules_ProviderIModelFactory implements Factory<ExpertDetailConstract.ExpertDetailIModel> {
  private final ExpertDetailModules module;

  public ExpertDetailModules_ProviderIModelFactory(ExpertDetailModules module) {
    this.module = module;
  }

  @Override
  public ExpertDetailConstract.ExpertDetailIModel get() {
    // Nothing is cached here: each get() runs providerIModel, which makes a new model each time,
    // and a null would raise a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpertDetailConstract.ExpertDetailIModel> create(
      ExpertDetailModules module) {
    return new ExpertDetailModules_ProviderIModelFactory(module);
  }
}
