/*
 * Lets Dagger obtain the expert list view held by an ExpertListModules instance, and checks it
 * against null on every get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ExpertListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertListModules_ProviderIViewFactory implements Factory<ExpertListConstract.ExpertListIView> {
  private final ExpertListModules module;

  public ExpertListModules_ProviderIViewFactory(ExpertListModules module) {
    this.module = module;
  }

  @Override
  public ExpertListConstract.ExpertListIView get() {
    // The module returns its constructor argument, so a module built with a null view fails here
    // with a NullPointerException rather than later.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpertListConstract.ExpertListIView> create(ExpertListModules module) {
    return new ExpertListModules_ProviderIViewFactory(module);
  }
}
