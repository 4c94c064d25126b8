/*
 * Factory building LiveListModules from a LiveListIView provider, which lets Dagger create the
 * module through its @Inject constructor.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.LiveListConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveListModules_Factory implements Factory<LiveListModules> {
  private final Provider<LiveListConstract.LiveListIView> iViewProvider;

  public LiveListModules_Factory(Provider<LiveListConstract.LiveListIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public LiveListModules get() {
    // One provider lookup and one new module per call; no instance is cached here.
    return new LiveListModules(iViewProvider.get());
  }

  public static Factory<LiveListModules> create(Provider<LiveListConstract.LiveListIView> iViewProvider) {
    return new LiveListModules_Factory(iViewProvider);
  }
}
