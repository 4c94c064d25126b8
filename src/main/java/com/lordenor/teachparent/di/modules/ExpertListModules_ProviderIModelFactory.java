/*
 * Lets Dagger obtain an expert list model by delegating get() to the ExpertListModules instance
 * given to the constructor or to create().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ExpertListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertListModules_ProviderIModelFactory implements Factory<ExpertListConstract.ExpertListIModel> {
  private final ExpertListModules module;

  public ExpertListModules_ProviderIModelFactory(ExpertListModules module) {
    this.module = module;
  }

  @Override
  public ExpertListConstract.ExpertListIModel get() {
    // Each call reaches providerIModel anew and so returns a new model; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpertListConstract.ExpertListIModel> create(ExpertListModules module) {
    return new ExpertListModules_ProviderIModelFactory(module);
  }
}
