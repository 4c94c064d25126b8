/*
 * Creates a ChangePhoneModules from a view taken from iViewProvider. Every get() asks the provider
 * again and constructs another module, so two calls yield two distinct modules, each holding
 * whatever view the provider returned at that moment.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.ChangePhoneConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneModules_Factory implements Factory<ChangePhoneModules> {
  private final Provider<ChangePhoneConstract.ChangePhoneIView> iViewProvider;

  public ChangePhoneModules_Factory(
      Provider<ChangePhoneConstract.ChangePhoneIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ChangePhoneModules get() {
    return new ChangePhoneModules(iViewProvider.get());
  }

  public static Factory<ChangePhoneModules> create(
      Provider<ChangePhoneConstract.ChangePhoneIView> iViewProvider) {
    return new ChangePhoneModules_Factory(iViewProvider);
  }
}
