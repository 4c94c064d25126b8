/*
 * Factory that builds a FindModules by pulling a view from the supplied provider and passing it to
 * the module's injectable constructor.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FindContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindModules_Factory implements Factory<FindModules> {
  private final Provider<FindContract.FindIView> iViewProvider;

  public FindModules_Factory(Provider<FindContract.FindIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public FindModules get() {
    // Each get() asks the provider again and returns a new module, so repeated calls never share
    // one instance.
    return new FindModules(iViewProvider.get());
  }

  public static Factory<FindModules> create(Provider<FindContract.FindIView> iViewProvider) {
    return new FindModules_Factory(iViewProvider);
  }
}
