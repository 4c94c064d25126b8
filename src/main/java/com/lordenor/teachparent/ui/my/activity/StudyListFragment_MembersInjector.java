/*
 * Injects a StudyListFragment by delegating to BaseFragment_MembersInjector.injectPresenter with
 * the stored presenter provider, so the presenter field held by BaseFragment gets set. The
 * constructor and the create factory only capture that provider.
 */
package com.lordenor.teachparent.ui.my.activity;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.my.presenter.StudyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyListFragment_MembersInjector implements MembersInjector<StudyListFragment> {
  private final Provider<StudyListPresenter> presenterProvider;

  public StudyListFragment_MembersInjector(Provider<StudyListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudyListFragment> create(
      Provider<StudyListPresenter> presenterProvider) {
    return new StudyListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudyListFragment instance) {
    // A null instance is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
