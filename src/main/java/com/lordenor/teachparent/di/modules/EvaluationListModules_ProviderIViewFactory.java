/*
 * Supplies the evaluation list view held by an EvaluationListModules instance through Dagger's
 * Factory interface, and rejects a null result.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.EvaluationListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationListModules_ProviderIViewFactory implements Factory<EvaluationListConstract.EvaluationListIView> {
  private final EvaluationListModules module;

  public EvaluationListModules_ProviderIViewFactory(EvaluationListModules module) {
    this.module = module;
  }

  @Override
  public EvaluationListConstract.EvaluationListIView get() {
    // Each get() calls the module again, so it returns whatever view the module holds at that
    // moment; a null return makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationListConstract.EvaluationListIView> create(
      EvaluationListModules module) {
    return new EvaluationListModules_ProviderIViewFactory(module);
  }
}
