package com.lordenor.teachparent.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Provides ModifyInfoModel to Dagger. Each get constructs a new model and passes it through the
 * members injector kept from create, so every request receives its own instance.
 */
public final class ModifyInfoModel_Factory implements Factory<ModifyInfoModel> {
  private final MembersInjector<ModifyInfoModel> modifyInfoModelMembersInjector;

  public ModifyInfoModel_Factory(MembersInjector<ModifyInfoModel> modifyInfoModelMembersInjector) {
    this.modifyInfoModelMembersInjector = modifyInfoModelMembersInjector;
  }

  @Override
  public ModifyInfoModel get() {
    return MembersInjectors.injectMembers(modifyInfoModelMembersInjector, new ModifyInfoModel());
  }

  public static Factory<ModifyInfoModel> create(MembersInjector<ModifyInfoModel> modifyInfoModelMembersInjector) {
    return new ModifyInfoModel_Factory(modifyInfoModelMembersInjector);
  }
}
