/*
 * Makes PressListModel instances. Each get() builds a fresh model and runs it through the stored
 * members injector, so no instance is shared between calls.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PressListModel_Factory implements Factory<PressListModel> {
  /**
   * The injector is set once and applied to every model this factory returns.
   */
  private final MembersInjector<PressListModel> pressListModelMembersInjector;

  public PressListModel_Factory(MembersInjector<PressListModel> pressListModelMembersInjector) {
    this.pressListModelMembersInjector = pressListModelMembersInjector;
  }

  @Override
  public PressListModel get() {
    return MembersInjectors.injectMembers(pressListModelMembersInjector, new PressListModel());
  }

  /**
   * Static constructor wrapper that returns a new factory for this injector.
   */
  public static Factory<PressListModel> create(
      MembersInjector<PressListModel> pressListModelMembersInjector) {
    return new PressListModel_Factory(pressListModelMembersInjector);
  }
}
