/*
 * Dagger factory that creates a fresh ChangePhoneModel on every get and then runs the supplied
 * members injector on it. create only wraps an injector in a new factory. Nothing is cached here,
 * so each get yields a separate instance.
 */
package com.lordenor.teachparent.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChangePhoneModel_Factory implements Factory<ChangePhoneModel> {
  private final MembersInjector<ChangePhoneModel> changePhoneModelMembersInjector;

  public ChangePhoneModel_Factory(MembersInjector<ChangePhoneModel> changePhoneModelMembersInjector) {
    this.changePhoneModelMembersInjector = changePhoneModelMembersInjector;
  }

  @Override
  public ChangePhoneModel get() {
    return MembersInjectors.injectMembers(changePhoneModelMembersInjector, new ChangePhoneModel());
  }

  public static Factory<ChangePhoneModel> create(MembersInjector<ChangePhoneModel> changePhoneModelMembersInjector) {
    return new ChangePhoneModel_Factory(changePhoneModelMembersInjector);
  }
}
