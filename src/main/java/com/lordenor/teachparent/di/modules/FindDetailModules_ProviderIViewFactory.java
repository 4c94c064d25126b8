/*
 * Exposes the find detail view stored in a FindDetailModules instance as a Dagger Factory, and
 * checks it for null on every get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.FindDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindDetailModules_ProviderIViewFactory implements Factory<FindDetailContract.FindDetailIView> {
  private final FindDetailModules module;

  public FindDetailModules_ProviderIViewFactory(FindDetailModules module) {
    this.module = module;
  }

  @Override
  public FindDetailContract.FindDetailIView get() {
    // Returns the module's constructor argument as is; a module built with null throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindDetailContract.FindDetailIView> create(FindDetailModules module) {
    return new FindDetailModules_ProviderIViewFactory(module);
  }
}
