/*
 * Factory over providerIModel. get delegates to the module on every call and refuses a null model.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.AskConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AskModules_ProviderIModelFactory implements Factory<AskConstract.AskIModel> {
  private final AskModules module;

  public AskModules_ProviderIModelFactory(AskModules module) {
    this.module = module;
  }

  @Override
  public AskConstract.AskIModel get() {
    // A null from providerIModel triggers NullPointerException with this message, because the
    // method is not @Nullable.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AskConstract.AskIModel> create(AskModules module) {
    return new AskModules_ProviderIModelFactory(module);
  }
}
