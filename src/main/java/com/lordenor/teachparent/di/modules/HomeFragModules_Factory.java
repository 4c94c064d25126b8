/*
 * Factory producing HomeFragModules instances; get() reads one HomeFragIView from the stored
 * provider and passes it to the module's constructor.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.HomeFragContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragModules_Factory implements Factory<HomeFragModules> {
  private final Provider<HomeFragContract.HomeFragIView> iViewProvider;

  public HomeFragModules_Factory(Provider<HomeFragContract.HomeFragIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public HomeFragModules get() {
    return new HomeFragModules(iViewProvider.get());
  }

  /**
   * Only wraps the provider and does not call it, so no view is fetched until get().
   */
  public static Factory<HomeFragModules> create(Provider<HomeFragContract.HomeFragIView> iViewProvider) {
    return new HomeFragModules_Factory(iViewProvider);
  }
}
