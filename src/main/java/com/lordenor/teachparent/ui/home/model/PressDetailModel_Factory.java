/*
 * Produces PressDetailModel instances. Each get() creates a new model with its empty constructor
 * and passes it to the stored members injector, which returns that same instance after injection.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PressDetailModel_Factory implements Factory<PressDetailModel> {
  /**
   * The injector is kept from construction onward and is used for every model produced.
   */
  private final MembersInjector<PressDetailModel> pressDetailModelMembersInjector;

  public PressDetailModel_Factory(MembersInjector<PressDetailModel> pressDetailModelMembersInjector) {
    this.pressDetailModelMembersInjector = pressDetailModelMembersInjector;
  }

  @Override
  public PressDetailModel get() {
    return MembersInjectors.injectMembers(
        pressDetailModelMembersInjector, new PressDetailModel());
  }

  /**
   * Static helper that returns a new factory around the supplied injector.
   */
  public static Factory<PressDetailModel> create(
      MembersInjector<PressDetailModel> pressDetailModelMembersInjector) {
    return new PressDetailModel_Factory(pressDetailModelMembersInjector);
  }
}
