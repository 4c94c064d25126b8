/*
 * Builds a BulletinListModules by asking the stored view provider for a view and passing it to the
 * module's constructor. Each get() call queries the provider again and returns a new module, so
 * nothing is cached here.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.BulletinListConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulletinListModules_Factory implements Factory<BulletinListModules> {
  private final Provider<BulletinListConstract.BulletinListIView> iViewProvider;

  public BulletinListModules_Factory(
      Provider<BulletinListConstract.BulletinListIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public BulletinListModules get() {
    return new BulletinListModules(iViewProvider.get());
  }

  public static Factory<BulletinListModules> create(
      Provider<BulletinListConstract.BulletinListIView> iViewProvider) {
    return new BulletinListModules_Factory(iViewProvider);
  }
}
