/*
 * Dagger members injector for LiveListFragment. It keeps the presenter provider given to create or
 * the constructor. In injectMembers it rejects a null fragment, then hands the fragment and
 * provider to BaseFragment_MembersInjector.injectPresenter.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.LiveListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveListFragment_MembersInjector implements MembersInjector<LiveListFragment> {
  private final Provider<LiveListPresenter> presenterProvider;

  public LiveListFragment_MembersInjector(Provider<LiveListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveListFragment> create(
      Provider<LiveListPresenter> presenterProvider) {
    return new LiveListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveListFragment instance) {
    // Failing here gives a clear message before the base-class injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
