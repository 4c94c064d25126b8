/*
 * Creates a new FindModel on each get and runs the injector handed to create on it. No instance is
 * cached.
 */
package com.lordenor.teachparent.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FindModel_Factory implements Factory<FindModel> {
  private final MembersInjector<FindModel> findModelMembersInjector;

  public FindModel_Factory(MembersInjector<FindModel> findModelMembersInjector) {
    this.findModelMembersInjector = findModelMembersInjector;
  }

  @Override
  public FindModel get() {
    return MembersInjectors.injectMembers(findModelMembersInjector, new FindModel());
  }

  public static Factory<FindModel> create(MembersInjector<FindModel> findModelMembersInjector) {
    return new FindModel_Factory(findModelMembersInjector);
  }
}
