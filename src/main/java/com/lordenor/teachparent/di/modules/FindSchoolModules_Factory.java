/*
 * Factory that constructs FindSchoolModules from a view provider, so Dagger can create the module
 * itself through its @Inject constructor rather than needing one passed in.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.FindSchoolContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindSchoolModules_Factory implements Factory<FindSchoolModules> {
  private final Provider<FindSchoolContract.FindSchoolIView> iViewProvider;

  public FindSchoolModules_Factory(Provider<FindSchoolContract.FindSchoolIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public FindSchoolModules get() {
    // The provider is queried anew on each call, and each call yields a separate module instance.
    return new FindSchoolModules(iViewProvider.get());
  }

  public static Factory<FindSchoolModules> create(Provider<FindSchoolContract.FindSchoolIView> iViewProvider) {
    return new FindSchoolModules_Factory(iViewProvider);
  }
}
