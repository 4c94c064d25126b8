/*
 * Creates an EvaluationDetailModules around a view supplied by iViewProvider. Each get() asks the
 * provider for a view again and constructs another module, so two calls return two distinct
 * modules, each holding whatever view the provider gave at that moment.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.EvaluationDetailConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationDetailModules_Factory implements Factory<EvaluationDetailModules> {
  private final Provider<EvaluationDetailConstract.EvaluationDetailIView> iViewProvider;

  public EvaluationDetailModules_Factory(
      Provider<EvaluationDetailConstract.EvaluationDetailIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public EvaluationDetailModules get() {
    return new EvaluationDetailModules(iViewProvider.get());
  }

  public static Factory<EvaluationDetailModules> create(
      Provider<EvaluationDetailConstract.EvaluationDetailIView> iViewProvider) {
    return new EvaluationDetailModules_Factory(iViewProvider);
  }
}
