/*
 * Builds FindCommunityModules for Dagger, taking the view from a Provider only when get() is
 * called instead of at construction.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.FindCommunityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindCommunityModules_Factory implements Factory<FindCommunityModules> {
  private final Provider<FindCommunityContract.FindCommunityIView> iViewProvider;

  public FindCommunityModules_Factory(
      Provider<FindCommunityContract.FindCommunityIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public FindCommunityModules get() {
    // Each get() makes a new module and queries the provider again, so this factory caches neither
    // modules nor views.
    return new FindCommunityModules(iViewProvider.get());
  }

  public static Factory<FindCommunityModules> create(
      Provider<FindCommunityContract.FindCommunityIView> iViewProvider) {
    return new FindCommunityModules_Factory(iViewProvider);
  }
}
