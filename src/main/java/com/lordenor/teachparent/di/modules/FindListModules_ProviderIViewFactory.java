/*
 * Lets Dagger obtain the find list view stored in a FindListModules instance, with a null check on
 * each get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.FindListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindListModules_ProviderIViewFactory implements Factory<FindListConstract.FindListIView> {
  private final FindListModules module;

  public FindListModules_ProviderIViewFactory(FindListModules module) {
    this.module = module;
  }

  @Override
  public FindListConstract.FindListIView get() {
    // The view is the module's constructor argument; a null there makes this call throw a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindListConstract.FindListIView> create(FindListModules module) {
    return new FindListModules_ProviderIViewFactory(module);
  }
}
