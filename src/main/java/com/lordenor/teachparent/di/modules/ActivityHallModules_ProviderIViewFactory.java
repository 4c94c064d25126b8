/*
 * Turns the module's providerIView into a Factory. Repeated get calls return the same stored view
 * reference, since the module only keeps the one it was constructed with.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ActivityHallContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityHallModules_ProviderIViewFactory implements Factory<ActivityHallContract.ActivityHallIView> {
  private final ActivityHallModules module;

  public ActivityHallModules_ProviderIViewFactory(ActivityHallModules module) {
    this.module = module;
  }

  @Override
  public ActivityHallContract.ActivityHallIView get() {
    // A null view stored in the module surfaces here as a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityHallContract.ActivityHallIView> create(ActivityHallModules module) {
    return new ActivityHallModules_ProviderIViewFactory(module);
  }
}
