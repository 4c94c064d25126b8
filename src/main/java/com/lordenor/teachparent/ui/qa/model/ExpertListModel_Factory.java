/*
 * Builds ExpertListModel instances. Every get call constructs a fresh model, runs it through the
 * stored members injector and returns it, so no instance is shared between calls.
 */
package com.lordenor.teachparent.ui.qa.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExpertListModel_Factory implements Factory<ExpertListModel> {
  private final MembersInjector<ExpertListModel> expertListModelMembersInjector;

  public ExpertListModel_Factory(MembersInjector<ExpertListModel> expertListModelMembersInjector) {
    this.expertListModelMembersInjector = expertListModelMembersInjector;
  }

  @Override
  public ExpertListModel get() {
    return MembersInjectors.injectMembers(expertListModelMembersInjector, new ExpertListModel());
  }

  /**
   * Static shortcut that wraps the injector in a new factory.
   */
  public static Factory<ExpertListModel> create(MembersInjector<ExpertListModel> expertListModelMembersInjector) {
    return new ExpertListModel_Factory(expertListModelMembersInjector);
  }
}
