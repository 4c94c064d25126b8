/*
 * Dagger Factory for BulletinDetailModel: create builds a factory around the supplied members
 * injector, and each get call constructs a new BulletinDetailModel with its no-argument
 * constructor, lets the injector fill its members, then returns that instance, so repeated calls
 * never share one.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BulletinDetailModel_Factory implements Factory<BulletinDetailModel> {
  private final MembersInjector<BulletinDetailModel> bulletinDetailModelMembersInjector;

  public BulletinDetailModel_Factory(
      MembersInjector<BulletinDetailModel> bulletinDetailModelMembersInjector) {
    this.bulletinDetailModelMembersInjector = bulletinDetailModelMembersInjector;
  }

  @Override
  public BulletinDetailModel get() {
    return MembersInjectors.injectMembers(
        bulletinDetailModelMembersInjector, new BulletinDetailModel());
  }

  public static Factory<BulletinDetailModel> create(
      MembersInjector<BulletinDetailModel> bulletinDetailModelMembersInjector) {
    return new BulletinDetailModel_Factory(bulletinDetailModelMembersInjector);
  }
}
