/*
 * Dagger Factory for ActivityHallModel: create stores the given members injector in a new factory,
 * and every get constructs a new ActivityHallModel, runs member injection on it through that
 * injector and returns the same object.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivityHallModel_Factory implements Factory<ActivityHallModel> {
  private final MembersInjector<ActivityHallModel> activityHallModelMembersInjector;

  public ActivityHallModel_Factory(
      MembersInjector<ActivityHallModel> activityHallModelMembersInjector) {
    this.activityHallModelMembersInjector = activityHallModelMembersInjector;
  }

  @Override
  public ActivityHallModel get() {
    return MembersInjectors.injectMembers(
        activityHallModelMembersInjector, new ActivityHallModel());
  }

  public static Factory<ActivityHallModel> create(
      MembersInjector<ActivityHallModel> activityHallModelMembersInjector) {
    return new ActivityHallModel_Factory(activityHallModelMembersInjector);
  }
}
