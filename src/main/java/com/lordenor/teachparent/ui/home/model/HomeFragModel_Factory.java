/*
 * Creates HomeFragModel instances on demand. Each get() builds a new model with the no-argument
 * constructor and hands it to the stored members injector before returning it.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeFragModel_Factory implements Factory<HomeFragModel> {
  /**
   * The members injector is given once in the constructor and is applied to each new model.
   */
  private final MembersInjector<HomeFragModel> homeFragModelMembersInjector;

  public HomeFragModel_Factory(MembersInjector<HomeFragModel> homeFragModelMembersInjector) {
    this.homeFragModelMembersInjector = homeFragModelMembersInjector;
  }

  @Override
  public HomeFragModel get() {
    return MembersInjectors.injectMembers(
        homeFragModelMembersInjector, new HomeFragModel());
  }

  /**
   * Static constructor wrapper that returns a new factory holding this injector.
   */
  public static Factory<HomeFragModel> create(
      MembersInjector<HomeFragModel> homeFragModelMembersInjector) {
    return new HomeFragModel_Factory(homeFragModelMembersInjector);
  }
}
