/*
 * Builds LiveListModel instances. Every get() constructs a fresh model and runs it through the
 * stored members injector before handing it back.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiveListModel_Factory implements Factory<LiveListModel> {
  /**
   * The injector is fixed at construction and is applied to each model this factory creates.
   */
  private final MembersInjector<LiveListModel> liveListModelMembersInjector;

  public LiveListModel_Factory(MembersInjector<LiveListModel> liveListModelMembersInjector) {
    this.liveListModelMembersInjector = liveListModelMembersInjector;
  }

  @Override
  public LiveListModel get() {
    return MembersInjectors.injectMembers(liveListModelMembersInjector, new LiveListModel());
  }

  /**
   * Static entry point that wraps the injector in a new factory.
   */
  public static Factory<LiveListModel> create(
      MembersInjector<LiveListModel> liveListModelMembersInjector) {
    return new LiveListModel_Factory(liveListModelMembersInjector);
  }
}
