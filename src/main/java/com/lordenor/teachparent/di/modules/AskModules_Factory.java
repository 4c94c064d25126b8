/*
 * Builds AskModules from a view provider. Each get fetches a view and wraps it in a new module.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.AskConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskModules_Factory implements Factory<AskModules> {
  private final Provider<AskConstract.AskIView> iViewProvider;

  public AskModules_Factory(Provider<AskConstract.AskIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public AskModules get() {
    // Fetching the view inside get means each module binds the provider's current value at call
    // time.
    return new AskModules(iViewProvider.get());
  }

  public static Factory<AskModules> create(Provider<AskConstract.AskIView> iViewProvider) {
    return new AskModules_Factory(iViewProvider);
  }
}
