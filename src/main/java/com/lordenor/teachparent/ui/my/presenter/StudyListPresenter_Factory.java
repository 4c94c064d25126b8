/*
 * Provides StudyListPresenter for dependency injection: each get() pulls a view and a model from
 * their providers, constructs a new presenter and runs the member injector on it.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.teachparent.ui.my.contract.StudyListConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudyListPresenter_Factory implements Factory<StudyListPresenter> {
  /**
   * Holds the member injector applied after construction; the two providers supply the constructor
   * arguments.
   */
  private final MembersInjector<StudyListPresenter> studyListPresenterMembersInjector;

  private final Provider<StudyListConstract.StudyListIView> baseViewProvider;

  private final Provider<StudyListConstract.StudyListIModel> baseModelProvider;

  public StudyListPresenter_Factory(
      MembersInjector<StudyListPresenter> studyListPresenterMembersInjector,
      Provider<StudyListConstract.StudyListIView> baseViewProvider,
      Provider<StudyListConstract.StudyListIModel> baseModelProvider) {
    this.studyListPresenterMembersInjector = studyListPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public StudyListPresenter get() {
    // No instance is cached, so each call yields a distinct presenter built with whatever the
    // providers return at that moment.
    return MembersInjectors.injectMembers(
        studyListPresenterMembersInjector,
        new StudyListPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static helper that returns a new factory over the given injector and providers.
   */
  public static Factory<StudyListPresenter> create(
      MembersInjector<StudyListPresenter> studyListPresenterMembersInjector,
      Provider<StudyListConstract.StudyListIView> baseViewProvider,
      Provider<StudyListConstract.StudyListIModel> baseModelProvider) {
    return new StudyListPresenter_Factory(
        studyListPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
