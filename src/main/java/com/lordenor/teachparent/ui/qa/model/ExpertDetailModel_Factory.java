/*
 * Builds ExpertDetailModel instances. Each get call creates a new model, passes it through the
 * stored members injector, and returns it without caching.
 */
package com.lordenor.teachparent.ui.qa.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExpertDetailModel_Factory implements Factory<ExpertDetailModel> {
  private final MembersInjector<ExpertDetailModel> expertDetailModelMembersInjector;

  public ExpertDetailModel_Factory(MembersInjector<ExpertDetailModel> expertDetailModelMembersInjector) {
    this.expertDetailModelMembersInjector = expertDetailModelMembersInjector;
  }

  @Override
  public ExpertDetailModel get() {
    return MembersInjectors.injectMembers(expertDetailModelMembersInjector, new ExpertDetailModel());
  }

  /**
   * Static shortcut that wraps the given injector in a new factory.
   */
  public static Factory<ExpertDetailModel> create(MembersInjector<ExpertDetailModel> expertDetailModelMembersInjector) {
    return new ExpertDetailModel_Factory(expertDetailModelMembersInjector);
  }
}
