/*
 * Injects a CommunityExpertActivity by passing its stored presenter provider to BaseActivity's
 * presenter injection. As a result, the presenter lands on the base class field. create is a
 * static factory with the same effect as the constructor. A null activity is rejected with a
 * NullPointerException before anything is injected.
 */
package com.lordenor.teachparent.ui.qa.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.presenter.CommunityExpertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityExpertActivity_MembersInjector
    implements MembersInjector<CommunityExpertActivity> {
  private final Provider<CommunityExpertPresenter> presenterProvider;

  public CommunityExpertActivity_MembersInjector(
      Provider<CommunityExpertPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityExpertActivity> create(
      Provider<CommunityExpertPresenter> presenterProvider) {
    return new CommunityExpertActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityExpertActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
