/*
 * Factory mapping LiveListIModel to LiveListModules.providerIModel: it keeps the module given at
 * construction and asks it for a model on each get(), which creates a new LiveListModel.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.LiveListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveListModules_ProviderIModelFactory
    implements Factory<LiveListConstract.LiveListIModel> {
  private final LiveListModules module;

  public LiveListModules_ProviderIModelFactory(LiveListModules module) {
    this.module = module;
  }

  @Override
  public LiveListConstract.LiveListIModel get() {
    // Throws on a null result, which cannot occur with the module's constructor call.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveListConstract.LiveListIModel> create(LiveListModules module) {
    return new LiveListModules_ProviderIModelFactory(module);
  }
}
