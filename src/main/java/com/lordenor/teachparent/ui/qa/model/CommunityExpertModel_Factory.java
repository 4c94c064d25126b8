/*
 * Builds CommunityExpertModel instances. Each get call constructs a fresh model and hands it to
 * the stored members injector, then returns that same instance, so separate calls never share a
 * model.
 */
package com.lordenor.teachparent.ui.qa.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommunityExpertModel_Factory implements Factory<CommunityExpertModel> {
  private final MembersInjector<CommunityExpertModel> communityExpertModelMembersInjector;

  public CommunityExpertModel_Factory(
      MembersInjector<CommunityExpertModel> communityExpertModelMembersInjector) {
    this.communityExpertModelMembersInjector = communityExpertModelMembersInjector;
  }

  @Override
  public CommunityExpertModel get() {
    return MembersInjectors.injectMembers(
        communityExpertModelMembersInjector, new CommunityExpertModel());
  }

  /**
   * Static entry point that simply wraps the supplied injector in a new factory.
   */
  public static Factory<CommunityExpertModel> create(
      MembersInjector<CommunityExpertModel> communityExpertModelMembersInjector) {
    return new CommunityExpertModel_Factory(communityExpertModelMembersInjector);
  }
}
