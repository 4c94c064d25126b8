/*
 * Creates BulletinDetailModules on demand. get obtains one view from the stored provider and hands
 * it to a new module, so repeated calls produce distinct module objects.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.BulletinDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulletinDetailModules_Factory implements Factory<BulletinDetailModules> {
  private final Provider<BulletinDetailContract.BulletinDetailIView> iViewProvider;

  public BulletinDetailModules_Factory(
      Provider<BulletinDetailContract.BulletinDetailIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public BulletinDetailModules get() {
    // The view lookup happens per call, not at factory creation, so each module captures the
    // provider's value at that moment.
    return new BulletinDetailModules(iViewProvider.get());
  }

  public static Factory<BulletinDetailModules> create(
      Provider<BulletinDetailContract.BulletinDetailIView> iViewProvider) {
    return new BulletinDetailModules_Factory(iViewProvider);
  }
}
