/*
 * Creates ActivityHallModules lazily. get reads one view from the injected provider and builds a
 * new module around it, so the module never outlives the view lookup it was made from.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ActivityHallContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityHallModules_Factory implements Factory<ActivityHallModules> {
  private final Provider<ActivityHallContract.ActivityHallIView> iViewProvider;

  public ActivityHallModules_Factory(Provider<ActivityHallContract.ActivityHallIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ActivityHallModules get() {
    // The view is fetched at call time, not when the factory is created, so later changes behind
    // the provider show up in new modules.
    return new ActivityHallModules(iViewProvider.get());
  }

  public static Factory<ActivityHallModules> create(
      Provider<ActivityHallContract.ActivityHallIView> iViewProvider) {
    return new ActivityHallModules_Factory(iViewProvider);
  }
}
