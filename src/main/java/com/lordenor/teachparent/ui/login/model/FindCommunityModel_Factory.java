/*
 * Supplies FindCommunityModel instances for dependency injection. Each get builds a new model with
 * its no-argument constructor and then runs the stored members injector on it, so no instance is
 * shared between calls.
 */
package com.lordenor.teachparent.ui.login.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FindCommunityModel_Factory implements Factory<FindCommunityModel> {
  /**
   * Applies member injection to each freshly built model.
   */
  private final MembersInjector<FindCommunityModel> findCommunityModelMembersInjector;

  public FindCommunityModel_Factory(
      MembersInjector<FindCommunityModel> findCommunityModelMembersInjector) {
    this.findCommunityModelMembersInjector = findCommunityModelMembersInjector;
  }

  @Override
  public FindCommunityModel get() {
    // The constructor runs before member injection, so members injected this way are unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        findCommunityModelMembersInjector, new FindCommunityModel());
  }

  public static Factory<FindCommunityModel> create(
      MembersInjector<FindCommunityModel> findCommunityModelMembersInjector) {
    return new FindCommunityModel_Factory(findCommunityModelMembersInjector);
  }
}
