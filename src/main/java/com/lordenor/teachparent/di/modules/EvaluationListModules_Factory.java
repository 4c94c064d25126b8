/*
 * Builds an EvaluationListModules from a view obtained through iViewProvider. Every get() fetches
 * a view from the provider again and constructs a new module, so the factory keeps only the
 * provider and never reuses a module between calls.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.EvaluationListConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationListModules_Factory implements Factory<EvaluationListModules> {
  private final Provider<EvaluationListConstract.EvaluationListIView> iViewProvider;

  public EvaluationListModules_Factory(
      Provider<EvaluationListConstract.EvaluationListIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public EvaluationListModules get() {
    return new EvaluationListModules(iViewProvider.get());
  }

  public static Factory<EvaluationListModules> create(
      Provider<EvaluationListConstract.EvaluationListIView> iViewProvider) {
    return new EvaluationListModules_Factory(iViewProvider);
  }
}
