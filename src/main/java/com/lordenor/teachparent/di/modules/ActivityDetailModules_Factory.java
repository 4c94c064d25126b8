/*
 * Builds ActivityDetailModules on demand. Each get asks the stored provider for a view and wraps
 * it in a new module, so two calls give two separate module objects.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ActivityDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityDetailModules_Factory implements Factory<ActivityDetailModules> {
  private final Provider<ActivityDetailContract.ActivityDetailIView> iViewProvider;

  public ActivityDetailModules_Factory(
      Provider<ActivityDetailContract.ActivityDetailIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ActivityDetailModules get() {
    // The provider is queried on every call, so each module captures whatever view the provider
    // returns at that moment.
    return new ActivityDetailModules(iViewProvider.get());
  }

  public static Factory<ActivityDetailModules> create(
      Provider<ActivityDetailContract.ActivityDetailIView> iViewProvider) {
    return new ActivityDetailModules_Factory(iViewProvider);
  }
}
