/*
 * Factory that turns HomeFragModules.providerIView into a HomeFragIView binding; repeated get()
 * calls return the same view held by the module.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.HomeFragContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragModules_ProviderIViewFactory
    implements Factory<HomeFragContract.HomeFragIView> {
  private final HomeFragModules module;

  public HomeFragModules_ProviderIViewFactory(HomeFragModules module) {
    this.module = module;
  }

  @Override
  public HomeFragContract.HomeFragIView get() {
    // Throws a NullPointerException with the message below when the module holds a null view, so a
    // missing view fails at injection time.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFragContract.HomeFragIView> create(HomeFragModules module) {
    return new HomeFragModules_ProviderIViewFactory(module);
  }
}
