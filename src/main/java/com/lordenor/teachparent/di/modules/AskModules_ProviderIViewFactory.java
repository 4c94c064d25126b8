/*
 * Factory over providerIView. get returns the one view the module holds, so every consumer
 * resolved from that module sees the same object.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.AskConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AskModules_ProviderIViewFactory implements Factory<AskConstract.AskIView> {
  private final AskModules module;

  public AskModules_ProviderIViewFactory(AskModules module) {
    this.module = module;
  }

  @Override
  public AskConstract.AskIView get() {
    // A null stored view is rejected here with NullPointerException.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AskConstract.AskIView> create(AskModules module) {
    return new AskModules_ProviderIViewFactory(module);
  }
}
