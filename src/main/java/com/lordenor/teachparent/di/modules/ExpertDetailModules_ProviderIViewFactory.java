/*
 * Exposes the expert detail view stored in an ExpertDetailModules instance as a Dagger Factory,
 * and checks it for null on every get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ExpertDetailConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertDetailModules_ProviderIViewFactory implements Factory<ExpertDetailConstract.ExpertDetailIView> {
  private final ExpertDetailModules module;

  public ExpertDetailModules_ProviderIViewFactory(ExpertDetailModules module) {
    this.module = module;
  }

  @Override
  public ExpertDetailConstract.ExpertDetailIView get() {
    // Returns the module's stored view reference itself; if the module was built with null, this
    // throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpertDetailConstract.ExpertDetailIView> create(
      ExpertDetailModules module) {
    return new ExpertDetailModules_ProviderIViewFactory(module);
  }
}
