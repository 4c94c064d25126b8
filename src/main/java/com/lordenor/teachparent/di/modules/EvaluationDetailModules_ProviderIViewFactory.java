/*
 * Makes the evaluation-detail view available through the Factory interface. get() returns the view
 * the wrapped module was constructed with, the same object on every call. A null stored view
 * causes Preconditions.checkNotNull to throw NullPointerException rather than return it.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.EvaluationDetailConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationDetailModules_ProviderIViewFactory
    implements Factory<EvaluationDetailConstract.EvaluationDetailIView> {
  private final EvaluationDetailModules module;

  public EvaluationDetailModules_ProviderIViewFactory(EvaluationDetailModules module) {
    this.module = module;
  }

  @Override
  public EvaluationDetailConstract.EvaluationDetailIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationDetailConstract.EvaluationDetailIView> create(
      EvaluationDetailModules module) {
    return new EvaluationDetailModules_ProviderIViewFactory(module);
  }
}
