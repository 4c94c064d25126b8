/*
 * Makes the evaluation-detail model available through the Factory interface. Each get() delegates
 * to the wrapped module's providerIModel and then Preconditions.checkNotNull, which throws
 * NullPointerException carrying the quoted message if the returned model is null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.EvaluationDetailConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationDetailModules_ProviderIModelFactory
    implements Factory<EvaluationDetailConstract.EvaluationDetailIModel> {
  private final EvaluationDetailModules module;

  public EvaluationDetailModules_ProviderIModelFactory(EvaluationDetailModules module) {
    this.module = module;
  }

  @Override
  public EvaluationDetailConstract.EvaluationDetailIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationDetailConstract.EvaluationDetailIModel> create(
      EvaluationDetailModules module) {
    return new EvaluationDetailModules_ProviderIModelFactory(module);
  }
}
