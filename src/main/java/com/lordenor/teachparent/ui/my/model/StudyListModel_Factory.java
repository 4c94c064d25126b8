package com.lordenor.teachparent.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory for StudyListModel. It stores the injector passed to create, and each get builds
 * a fresh model and injects its members before returning it. No instance is reused.
 */
public final class StudyListModel_Factory implements Factory<StudyListModel> {
  private final MembersInjector<StudyListModel> studyListModelMembersInjector;

  public StudyListModel_Factory(MembersInjector<StudyListModel> studyListModelMembersInjector) {
    this.studyListModelMembersInjector = studyListModelMembersInjector;
  }

  @Override
  public StudyListModel get() {
    return MembersInjectors.injectMembers(studyListModelMembersInjector, new StudyListModel());
  }

  public static Factory<StudyListModel> create(MembersInjector<StudyListModel> studyListModelMembersInjector) {
    return new StudyListModel_Factory(studyListModelMembersInjector);
  }
}
