package com.lordenor.teachparent.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that returns a new, member-injected MyModel from every get.
 */
public final class MyModel_Factory implements Factory<MyModel> {
  private final MembersInjector<MyModel> myModelMembersInjector;

  public MyModel_Factory(MembersInjector<MyModel> myModelMembersInjector) {
    this.myModelMembersInjector = myModelMembersInjector;
  }

  @Override
  public MyModel get() {
    return MembersInjectors.injectMembers(myModelMembersInjector, new MyModel());
  }

  public static Factory<MyModel> create(MembersInjector<MyModel> myModelMembersInjector) {
    return new MyModel_Factory(myModelMembersInjector);
  }
}
