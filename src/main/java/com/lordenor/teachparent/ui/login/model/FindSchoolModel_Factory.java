/*
 * Supplies FindSchoolModel instances for dependency injection: each get creates a new model and
 * runs the stored members injector on it before returning it.
 */
package com.lordenor.teachparent.ui.login.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FindSchoolModel_Factory implements Factory<FindSchoolModel> {
  /**
   * Injector applied to every model this factory creates.
   */
  private final MembersInjector<FindSchoolModel> findSchoolModelMembersInjector;

  public FindSchoolModel_Factory(MembersInjector<FindSchoolModel> findSchoolModelMembersInjector) {
    this.findSchoolModelMembersInjector = findSchoolModelMembersInjector;
  }

  @Override
  public FindSchoolModel get() {
    return MembersInjectors.injectMembers(findSchoolModelMembersInjector, new FindSchoolModel());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<FindSchoolModel> create(
      MembersInjector<FindSchoolModel> findSchoolModelMembersInjector) {
    return new FindSchoolModel_Factory(findSchoolModelMembersInjector);
  }
}
