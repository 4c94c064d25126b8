/*
 * Builds FindDetailModel instances for the dependency graph. Each get() creates a new model with
 * its no-argument constructor and runs it through the stored members injector before returning it.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FindDetailModel_Factory implements Factory<FindDetailModel> {
  /**
   * The injector is set once in the constructor and is applied to every instance this factory
   * creates.
   */
  private final MembersInjector<FindDetailModel> findDetailModelMembersInjector;

  public FindDetailModel_Factory(MembersInjector<FindDetailModel> findDetailModelMembersInjector) {
    this.findDetailModelMembersInjector = findDetailModelMembersInjector;
  }

  @Override
  public FindDetailModel get() {
    // A new model is created on every call, so this factory itself never shares instances.
    return MembersInjectors.injectMembers(findDetailModelMembersInjector, new FindDetailModel());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<FindDetailModel> create(MembersInjector<FindDetailModel> findDetailModelMembersInjector) {
    return new FindDetailModel_Factory(findDetailModelMembersInjector);
  }
}
