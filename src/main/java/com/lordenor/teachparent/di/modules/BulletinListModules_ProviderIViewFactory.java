/*
 * Lets the bulletin-list view be requested through the Factory interface. Each get() returns the
 * view the module was constructed with, the same object on every call. Preconditions.checkNotNull
 * throws NullPointerException if that stored view is null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.BulletinListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinListModules_ProviderIViewFactory
    implements Factory<BulletinListConstract.BulletinListIView> {
  private final BulletinListModules module;

  public BulletinListModules_ProviderIViewFactory(BulletinListModules module) {
    this.module = module;
  }

  @Override
  public BulletinListConstract.BulletinListIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BulletinListConstract.BulletinListIView> create(
      BulletinListModules module) {
    return new BulletinListModules_ProviderIViewFactory(module);
  }
}
