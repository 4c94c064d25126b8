/*
 * Factory creating HomeModules from a HomeIView provider; each get() fetches a view and wraps it
 * in a new module, so modules are never reused across calls.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModules_Factory implements Factory<HomeModules> {
  private final Provider<HomeContract.HomeIView> iViewProvider;

  public HomeModules_Factory(Provider<HomeContract.HomeIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public HomeModules get() {
    return new HomeModules(iViewProvider.get());
  }

  public static Factory<HomeModules> create(Provider<HomeContract.HomeIView> iViewProvider) {
    return new HomeModules_Factory(iViewProvider);
  }
}
