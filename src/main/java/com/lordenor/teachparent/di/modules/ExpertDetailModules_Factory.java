/*
 * Builds ExpertDetailModules instances for Dagger, pulling the view from a Provider only at the
 * moment get() is called.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ExpertDetailConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertDetailModules_Factory implements Factory<ExpertDetailModules> {
  private final Provider<ExpertDetailConstract.ExpertDetailIView> iViewProvider;

  public ExpertDetailModules_Factory(
      Provider<ExpertDetailConstract.ExpertDetailIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ExpertDetailModules get() {
    // The provider is consulted on every get(), so each call yields a new module wrapping whatever
    // view the provider returns then.
    return new ExpertDetailModules(iViewProvider.get());
  }

  public static Factory<ExpertDetailModules> create(
      Provider<ExpertDetailConstract.ExpertDetailIView> iViewProvider) {
    return new ExpertDetailModules_Factory(iViewProvider);
  }
}
