/*
 * Builds ProfessionExpertModel instances. Each get call constructs a new model, passes it through
 * the stored members injector, and returns that instance, so repeated calls yield distinct
 * objects.
 */
package com.lordenor.teachparent.ui.qa.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfessionExpertModel_Factory implements Factory<ProfessionExpertModel> {
  private final MembersInjector<ProfessionExpertModel> professionExpertModelMembersInjector;

  public ProfessionExpertModel_Factory(
      MembersInjector<ProfessionExpertModel> professionExpertModelMembersInjector) {
    this.professionExpertModelMembersInjector = professionExpertModelMembersInjector;
  }

  @Override
  public ProfessionExpertModel get() {
    return MembersInjectors.injectMembers(
        professionExpertModelMembersInjector, new ProfessionExpertModel());
  }

  /**
   * Static entry point that only wraps the supplied injector in a new factory.
   */
  public static Factory<ProfessionExpertModel> create(
      MembersInjector<ProfessionExpertModel> professionExpertModelMembersInjector) {
    return new ProfessionExpertModel_Factory(professionExpertModelMembersInjector);
  }
}
