/*
 * Factory wrapper around providerIModel. Each get asks the module for a hall model and rejects
 * null, so dependents never receive a missing model.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ActivityHallContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityHallModules_ProviderIModelFactory
    implements Factory<ActivityHallContract.ActivityHallIModel> {
  private final ActivityHallModules module;

  public ActivityHallModules_ProviderIModelFactory(ActivityHallModules module) {
    this.module = module;
  }

  @Override
  public ActivityHallContract.ActivityHallIModel get() {
    // Throws NullPointerException with this message when providerIModel returns null, because the
    // method is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityHallContract.ActivityHallIModel> create(
      ActivityHallModules module) {
    return new ActivityHallModules_ProviderIModelFactory(module);
  }
}
