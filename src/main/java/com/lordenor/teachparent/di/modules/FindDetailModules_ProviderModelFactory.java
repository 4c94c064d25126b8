/*
 * Dagger factory that calls FindDetailModules.providerModel() on each get(). It throws
 * NullPointerException if that method returns null, because the provider is not marked @Nullable.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.FindDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindDetailModules_ProviderModelFactory implements Factory<FindDetailContract.FindDetailIModel> {
  private final FindDetailModules module;

  public FindDetailModules_ProviderModelFactory(FindDetailModules module) {
    this.module = module;
  }

  @Override
  public FindDetailContract.FindDetailIModel get() {
    return Preconditions.checkNotNull(
        module.providerModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindDetailContract.FindDetailIModel> create(FindDetailModules module) {
    return new FindDetailModules_ProviderModelFactory(module);
  }
}
