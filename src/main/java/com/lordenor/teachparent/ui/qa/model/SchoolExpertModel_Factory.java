/*
 * Dagger factory that builds a SchoolExpertModel through its no-argument constructor and then runs
 * the stored members injector on it.
 */
package com.lordenor.teachparent.ui.qa.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SchoolExpertModel_Factory implements Factory<SchoolExpertModel> {
  private final MembersInjector<SchoolExpertModel> schoolExpertModelMembersInjector;

  public SchoolExpertModel_Factory(MembersInjector<SchoolExpertModel> schoolExpertModelMembersInjector) {
    this.schoolExpertModelMembersInjector = schoolExpertModelMembersInjector;
  }

  @Override
  public SchoolExpertModel get() {
    // Each call yields a new instance, and injectMembers returns that same object after field
    // injection, so callers receive it fully wired.
    return MembersInjectors.injectMembers(schoolExpertModelMembersInjector, new SchoolExpertModel());
  }

  public static Factory<SchoolExpertModel> create(MembersInjector<SchoolExpertModel> schoolExpertModelMembersInjector) {
    return new SchoolExpertModel_Factory(schoolExpertModelMembersInjector);
  }
}
