/*
 * Factory serving HomeIModel by calling providerIModel on the HomeModules it was created with,
 * once per get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModules_ProviderIModelFactory implements Factory<HomeContract.HomeIModel> {
  private final HomeModules module;

  public HomeModules_ProviderIModelFactory(HomeModules module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeIModel get() {
    // checkNotNull rejects a null return with a NullPointerException; providerIModel constructs a
    // HomeModel, so the value is always non-null.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.HomeIModel> create(HomeModules module) {
    return new HomeModules_ProviderIModelFactory(module);
  }
}
