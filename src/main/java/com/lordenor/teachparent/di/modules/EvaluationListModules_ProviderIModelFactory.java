/*
 * Lets the evaluation-list model be requested through the Factory interface. Each get() calls the
 * wrapped module's providerIModel and passes the result through Preconditions.checkNotNull, which
 * throws NullPointerException with the given message if that result is null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.EvaluationListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationListModules_ProviderIModelFactory
    implements Factory<EvaluationListConstract.EvaluationListIModel> {
  private final EvaluationListModules module;

  public EvaluationListModules_ProviderIModelFactory(EvaluationListModules module) {
    this.module = module;
  }

  @Override
  public EvaluationListConstract.EvaluationListIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationListConstract.EvaluationListIModel> create(
      EvaluationListModules module) {
    return new EvaluationListModules_ProviderIModelFactory(module);
  }
}
