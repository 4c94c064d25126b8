/*
 * Produces FindListModel instances. Each get() constructs a fresh model and passes it through the
 * stored members injector, which returns the same instance once it has been injected.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FindListModel_Factory implements Factory<FindListModel> {
  /**
   * The injector is fixed at construction and reused for every model built.
   */
  private final MembersInjector<FindListModel> findListModelMembersInjector;

  public FindListModel_Factory(MembersInjector<FindListModel> findListModelMembersInjector) {
    this.findListModelMembersInjector = findListModelMembersInjector;
  }

  @Override
  public FindListModel get() {
    return MembersInjectors.injectMembers(findListModelMembersInjector, new FindListModel());
  }

  /**
   * Static helper that returns a new factory around the supplied injector.
   */
  public static Factory<FindListModel> create(MembersInjector<FindListModel> findListModelMembersInjector) {
    return new FindListModel_Factory(findListModelMembersInjector);
  }
}
