/*
 * Supplies HomeModel instances. Each get() makes a new model and passes it through the stored
 * members injector, which returns the same object after injection.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeModel_Factory implements Factory<HomeModel> {
  /**
   * The injector is held for the factory's lifetime and reused on every get().
   */
  private final MembersInjector<HomeModel> homeModelMembersInjector;

  public HomeModel_Factory(MembersInjector<HomeModel> homeModelMembersInjector) {
    this.homeModelMembersInjector = homeModelMembersInjector;
  }

  @Override
  public HomeModel get() {
    return MembersInjectors.injectMembers(homeModelMembersInjector, new HomeModel());
  }

  /**
   * Static helper returning a new factory bound to the given injector.
   */
  public static Factory<HomeModel> create(
      MembersInjector<HomeModel> homeModelMembersInjector) {
    return new HomeModel_Factory(homeModelMembersInjector);
  }
}
