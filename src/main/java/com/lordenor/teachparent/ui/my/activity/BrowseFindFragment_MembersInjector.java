/*
 * Gives a BrowseFindFragment its presenter: injectMembers passes the fragment and the stored
 * FindPresenter provider to BaseFragment_MembersInjector.injectPresenter, which does the presenter
 * injection for the base fragment.
 */
package com.lordenor.teachparent.ui.my.activity;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.my.presenter.FindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseFindFragment_MembersInjector implements MembersInjector<BrowseFindFragment> {
  private final Provider<FindPresenter> presenterProvider;

  public BrowseFindFragment_MembersInjector(Provider<FindPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same provider.
   */
  public static MembersInjector<BrowseFindFragment> create(Provider<FindPresenter> presenterProvider) {
    return new BrowseFindFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrowseFindFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
