/*
 * Factory that exposes FindModules.providerIView as a FindIView binding, sending each get() to the
 * one module it holds.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FindContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindModules_ProviderIViewFactory
    implements Factory<FindContract.FindIView> {
  private final FindModules module;

  public FindModules_ProviderIViewFactory(FindModules module) {
    this.module = module;
  }

  @Override
  public FindContract.FindIView get() {
    // If the module was built with a null view, this check throws instead of passing null along to
    // the class being injected.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindContract.FindIView> create(FindModules module) {
    return new FindModules_ProviderIViewFactory(module);
  }
}
