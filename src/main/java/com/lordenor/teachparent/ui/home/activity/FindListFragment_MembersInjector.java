/*
 * Gives a FindListFragment its presenter by passing the stored provider to the base-fragment
 * injector, which does the actual assignment; create and the constructor only keep the provider.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.FindListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindListFragment_MembersInjector implements MembersInjector<FindListFragment> {
  private final Provider<FindListPresenter> presenterProvider;

  public FindListFragment_MembersInjector(Provider<FindListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindListFragment> create(
      Provider<FindListPresenter> presenterProvider) {
    return new FindListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindListFragment instance) {
    // A null target is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
