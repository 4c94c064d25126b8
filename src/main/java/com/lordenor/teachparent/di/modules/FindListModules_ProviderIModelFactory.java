/*
 * Lets Dagger obtain a find list model by forwarding get() to the providerIModel method of the
 * held FindListModules instance.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.FindListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindListModules_ProviderIModelFactory implements Factory<FindListConstract.FindListIModel> {
  private final FindListModules module;

  public FindListModules_ProviderIModelFactory(FindListModules module) {
    this.module = module;
  }

  @Override
  public FindListConstract.FindListIModel get() {
    // That method builds a new FindListModel each time, so get() never reuses one; a null would
    // raise a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindListConstract.FindListIModel> create(FindListModules module) {
    return new FindListModules_ProviderIModelFactory(module);
  }
}
