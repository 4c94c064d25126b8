/*
 * Dagger Factory for ClassListModel: create wraps a members injector, and every get call makes a
 * new ClassListModel, passes it to that injector for member injection and returns it, so instances
 * are not reused.
 */
package com.lordenor.teachparent.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassListModel_Factory implements Factory<ClassListModel> {
  private final MembersInjector<ClassListModel> classListModelMembersInjector;

  public ClassListModel_Factory(MembersInjector<ClassListModel> classListModelMembersInjector) {
    this.classListModelMembersInjector = classListModelMembersInjector;
  }

  @Override
  public ClassListModel get() {
    return MembersInjectors.injectMembers(classListModelMembersInjector, new ClassListModel());
  }

  public static Factory<ClassListModel> create(
      MembersInjector<ClassListModel> classListModelMembersInjector) {
    return new ClassListModel_Factory(classListModelMembersInjector);
  }
}
