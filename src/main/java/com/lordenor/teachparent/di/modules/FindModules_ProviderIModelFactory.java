/*
 * Factory that exposes FindModules.providerIModel as a FindIModel binding; it holds one module and
 * calls it on every request.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FindContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindModules_ProviderIModelFactory
    implements Factory<FindContract.FindIModel> {
  private final FindModules module;

  public FindModules_ProviderIModelFactory(FindModules module) {
    this.module = module;
  }

  @Override
  public FindContract.FindIModel get() {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null; providerIModel always returns a newly built object, so the check passes.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindContract.FindIModel> create(FindModules module) {
    return new FindModules_ProviderIModelFactory(module);
  }
}
