/*
 * Adapts the module's providerIModel method to the Factory interface. A component can then get the
 * activity-detail model through get(), which delegates to the module's method on each call.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ActivityDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityDetailModules_ProviderIModelFactory
    implements Factory<ActivityDetailContract.ActivityDetailIModel> {
  private final ActivityDetailModules module;

  public ActivityDetailModules_ProviderIModelFactory(ActivityDetailModules module) {
    this.module = module;
  }

  @Override
  public ActivityDetailContract.ActivityDetailIModel get() {
    // checkNotNull makes a null from providerIModel throw NullPointerException with this message,
    // because the method is not marked @Nullable. Otherwise the model is returned as is.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDetailContract.ActivityDetailIModel> create(
      ActivityDetailModules module) {
    return new ActivityDetailModules_ProviderIModelFactory(module);
  }
}
