/*
 * Creates FindListModules for Dagger, asking its Provider for the view only when get() runs.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.FindListConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindListModules_Factory implements Factory<FindListModules> {
  private final Provider<FindListConstract.FindListIView> iViewProvider;

  public FindListModules_Factory(Provider<FindListConstract.FindListIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public FindListModules get() {
    // Each call builds a new module around whatever the provider returns then, null included,
    // since nothing here checks it.
    return new FindListModules(iViewProvider.get());
  }

  public static Factory<FindListModules> create(
      Provider<FindListConstract.FindListIView> iViewProvider) {
    return new FindListModules_Factory(iViewProvider);
  }
}
