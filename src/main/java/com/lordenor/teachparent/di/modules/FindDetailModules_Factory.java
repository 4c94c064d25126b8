/*
 * Builds FindDetailModules for Dagger, reading the view from the Provider only when get() is
 * called.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.FindDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindDetailModules_Factory implements Factory<FindDetailModules> {
  private final Provider<FindDetailContract.FindDetailIView> iViewProvider;

  public FindDetailModules_Factory(Provider<FindDetailContract.FindDetailIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public FindDetailModules get() {
    // Every call yields a new module around the provider's current answer, with no null check at
    // this step.
    return new FindDetailModules(iViewProvider.get());
  }

  public static Factory<FindDetailModules> create(
      Provider<FindDetailContract.FindDetailIView> iViewProvider) {
    return new FindDetailModules_Factory(iViewProvider);
  }
}
