/*
 * Factory that turns HomeFragModules.providerIModel into a HomeFragIModel binding, so each get()
 * yields whatever the module creates, which is a new HomeFragModel.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.HomeFragContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragModules_ProviderIModelFactory
    implements Factory<HomeFragContract.HomeFragIModel> {
  private final HomeFragModules module;

  public HomeFragModules_ProviderIModelFactory(HomeFragModules module) {
    this.module = module;
  }

  @Override
  public HomeFragContract.HomeFragIModel get() {
    // The null check guards the non-nullable binding; with a constructor call as the source it
    // never fails here.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFragContract.HomeFragIModel> create(HomeFragModules module) {
    return new HomeFragModules_ProviderIModelFactory(module);
  }
}
