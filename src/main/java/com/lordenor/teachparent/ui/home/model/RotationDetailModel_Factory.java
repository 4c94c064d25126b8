/*
 * Builds RotationDetailModel instances for injection. Each get() constructs a new model with the
 * empty constructor and hands it to the stored members injector, which returns the same object
 * once it is injected.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RotationDetailModel_Factory implements Factory<RotationDetailModel> {
  /**
   * The injector is held from construction and reused for each model, so every instance receives
   * the same member injection.
   */
  private final MembersInjector<RotationDetailModel> rotationDetailModelMembersInjector;

  public RotationDetailModel_Factory(MembersInjector<RotationDetailModel> rotationDetailModelMembersInjector) {
    this.rotationDetailModelMembersInjector = rotationDetailModelMembersInjector;
  }

  @Override
  public RotationDetailModel get() {
    return MembersInjectors.injectMembers(
        rotationDetailModelMembersInjector, new RotationDetailModel());
  }

  /**
   * Static entry point that creates a new factory wrapping the given injector.
   */
  public static Factory<RotationDetailModel> create(
      MembersInjector<RotationDetailModel> rotationDetailModelMembersInjector) {
    return new RotationDetailModel_Factory(rotationDetailModelMembersInjector);
  }
}
