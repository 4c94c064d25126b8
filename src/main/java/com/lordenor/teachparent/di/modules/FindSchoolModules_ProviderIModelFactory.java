/*
 * Factory binding FindSchoolIModel to FindSchoolModules.providerIModel; the module is fixed at
 * construction and every get() calls through to it.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.FindSchoolContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindSchoolModules_ProviderIModelFactory
    implements Factory<FindSchoolContract.FindSchoolIModel> {
  private final FindSchoolModules module;

  public FindSchoolModules_ProviderIModelFactory(FindSchoolModules module) {
    this.module = module;
  }

  @Override
  public FindSchoolContract.FindSchoolIModel get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message on a null
    // result; providerIModel always returns a newly built model, so that path is not reached.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindSchoolContract.FindSchoolIModel> create(FindSchoolModules module) {
    return new FindSchoolModules_ProviderIModelFactory(module);
  }
}
