/*
 * Produces ExpertListModules for Dagger, taking the view from a Provider lazily when get() runs
 * rather than at construction.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ExpertListConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertListModules_Factory implements Factory<ExpertListModules> {
  private final Provider<ExpertListConstract.ExpertListIView> iViewProvider;

  public ExpertListModules_Factory(Provider<ExpertListConstract.ExpertListIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ExpertListModules get() {
    // Each call builds a new module and asks the provider again, so this factory caches no views.
    return new ExpertListModules(iViewProvider.get());
  }

  public static Factory<ExpertListModules> create(
      Provider<ExpertListConstract.ExpertListIView> iViewProvider) {
    return new ExpertListModules_Factory(iViewProvider);
  }
}
