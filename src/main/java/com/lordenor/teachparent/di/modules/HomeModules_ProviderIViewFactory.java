/*
 * Factory serving HomeIView by calling providerIView on its fixed HomeModules, so every get()
 * yields the view that module was constructed with.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModules_ProviderIViewFactory implements Factory<HomeContract.HomeIView> {
  private final HomeModules module;

  public HomeModules_ProviderIViewFactory(HomeModules module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeIView get() {
    // Null is rejected here: a module holding no view causes an exception with the message below.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.HomeIView> create(HomeModules module) {
    return new HomeModules_ProviderIViewFactory(module);
  }
}
