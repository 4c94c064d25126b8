/*
 * Injects FindCommunityActivity by passing its FindCommunityPresenter provider to
 * BaseActivity_MembersInjector, which sets the presenter field declared in the base class.
 */
package com.lordenor.teachparent.ui.login.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.login.presenter.FindCommunityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindCommunityActivity_MembersInjector implements MembersInjector<FindCommunityActivity> {
  private final Provider<FindCommunityPresenter> presenterProvider;

  public FindCommunityActivity_MembersInjector(Provider<FindCommunityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindCommunityActivity> create(
      Provider<FindCommunityPresenter> presenterProvider) {
    return new FindCommunityActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindCommunityActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in BaseActivity, so injection is delegated there.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
