/*
 * Adapts providerIView to the Factory interface. Every get returns the view held by the one module
 * given at creation, so all consumers resolved through that module share one view instance.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ActivityDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityDetailModules_ProviderIViewFactory
    implements Factory<ActivityDetailContract.ActivityDetailIView> {
  private final ActivityDetailModules module;

  public ActivityDetailModules_ProviderIViewFactory(ActivityDetailModules module) {
    this.module = module;
  }

  @Override
  public ActivityDetailContract.ActivityDetailIView get() {
    // A module built with a null view fails here with NullPointerException, instead of passing
    // null on to whatever depends on the view.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDetailContract.ActivityDetailIView> create(
      ActivityDetailModules module) {
    return new ActivityDetailModules_ProviderIViewFactory(module);
  }
}
