/*
 * Factory mapping LiveListIView to LiveListModules.providerIView: it keeps one module and returns
 * that module's stored view on each get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.LiveListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveListModules_ProviderIViewFactory
    implements Factory<LiveListConstract.LiveListIView> {
  private final LiveListModules module;

  public LiveListModules_ProviderIViewFactory(LiveListModules module) {
    this.module = module;
  }

  @Override
  public LiveListConstract.LiveListIView get() {
    // A null view in the module makes this throw a NullPointerException with the message below, so
    // the failure shows at injection rather than at later use.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveListConstract.LiveListIView> create(LiveListModules module) {
    return new LiveListModules_ProviderIViewFactory(module);
  }
}
