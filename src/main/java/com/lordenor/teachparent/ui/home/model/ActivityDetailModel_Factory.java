/*
 * Dagger Factory for ActivityDetailModel: create wraps a members injector in a new factory, and
 * each get call builds a fresh ActivityDetailModel through its no-argument constructor, hands it
 * to that injector and returns it, so no instance is shared between calls.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivityDetailModel_Factory implements Factory<ActivityDetailModel> {
  private final MembersInjector<ActivityDetailModel> activityDetailModelMembersInjector;

  public ActivityDetailModel_Factory(
      MembersInjector<ActivityDetailModel> activityDetailModelMembersInjector) {
    this.activityDetailModelMembersInjector = activityDetailModelMembersInjector;
  }

  @Override
  public ActivityDetailModel get() {
    return MembersInjectors.injectMembers(
        activityDetailModelMembersInjector, new ActivityDetailModel());
  }

  public static Factory<ActivityDetailModel> create(
      MembersInjector<ActivityDetailModel> activityDetailModelMembersInjector) {
    return new ActivityDetailModel_Factory(activityDetailModelMembersInjector);
  }
}
