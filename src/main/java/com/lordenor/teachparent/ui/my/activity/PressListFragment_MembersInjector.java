/*
 * Injects PressListFragment for Dagger. It holds a provider of StudyListPresenter and, in
 * injectMembers, hands that provider and the fragment to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.lordenor.teachparent.ui.my.activity;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.my.presenter.StudyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PressListFragment_MembersInjector
    implements MembersInjector<PressListFragment> {
  private final Provider<StudyListPresenter> presenterProvider;

  public PressListFragment_MembersInjector(Provider<StudyListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PressListFragment> create(
      Provider<StudyListPresenter> presenterProvider) {
    return new PressListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PressListFragment instance) {
    // A null fragment is rejected here with an explicit message before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
