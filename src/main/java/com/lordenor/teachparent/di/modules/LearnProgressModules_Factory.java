/*
 * Factory that makes LearnProgressModules on demand: get() pulls one view from the stored provider
 * and builds a module around it, giving a distinct module on every call.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.LearnProgressConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnProgressModules_Factory implements Factory<LearnProgressModules> {
  private final Provider<LearnProgressConstract.LearnProgressIView> iViewProvider;

  public LearnProgressModules_Factory(Provider<LearnProgressConstract.LearnProgressIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public LearnProgressModules get() {
    return new LearnProgressModules(iViewProvider.get());
  }

  /**
   * Only wraps the provider; the first view lookup happens in get().
   */
  public static Factory<LearnProgressModules> create(Provider<LearnProgressConstract.LearnProgressIView> iViewProvider) {
    return new LearnProgressModules_Factory(iViewProvider);
  }
}
