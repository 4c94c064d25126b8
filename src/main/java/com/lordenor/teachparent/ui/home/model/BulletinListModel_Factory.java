/*
 * Dagger Factory for BulletinListModel: create keeps the given members injector in a new factory,
 * and each get call constructs a BulletinListModel, runs member injection on it through the
 * injector and returns it, so each call yields a separate object.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BulletinListModel_Factory implements Factory<BulletinListModel> {
  private final MembersInjector<BulletinListModel> bulletinListModelMembersInjector;

  public BulletinListModel_Factory(
      MembersInjector<BulletinListModel> bulletinListModelMembersInjector) {
    this.bulletinListModelMembersInjector = bulletinListModelMembersInjector;
  }

  @Override
  public BulletinListModel get() {
    return MembersInjectors.injectMembers(
        bulletinListModelMembersInjector, new BulletinListModel());
  }

  public static Factory<BulletinListModel> create(
      MembersInjector<BulletinListModel> bulletinListModelMembersInjector) {
    return new BulletinListModel_Factory(bulletinListModelMembersInjector);
  }
}
