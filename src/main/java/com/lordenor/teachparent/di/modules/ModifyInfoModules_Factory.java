/*
 * Factory that creates ModifyInfoModules from a ModifyInfoIView provider, letting Dagger build the
 * module through its @Inject constructor rather than requiring a caller to pass one in.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.ModifyInfoConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyInfoModules_Factory implements Factory<ModifyInfoModules> {
  private final Provider<ModifyInfoConstract.ModifyInfoIView> infoIViewProvider;

  public ModifyInfoModules_Factory(Provider<ModifyInfoConstract.ModifyInfoIView> infoIViewProvider) {
    this.infoIViewProvider = infoIViewProvider;
  }

  @Override
  public ModifyInfoModules get() {
    // The provider is asked again on each call, so each returned module wraps whatever view the
    // provider gives at that moment.
    return new ModifyInfoModules(infoIViewProvider.get());
  }

  public static Factory<ModifyInfoModules> create(Provider<ModifyInfoConstract.ModifyInfoIView> infoIViewProvider) {
    return new ModifyInfoModules_Factory(infoIViewProvider);
  }
}
