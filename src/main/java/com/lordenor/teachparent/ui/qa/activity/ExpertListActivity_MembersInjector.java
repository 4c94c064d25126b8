/*
 * Injects ExpertListActivity's presenter. create wraps a Provider of ExpertListPresenter, and
 * injectMembers rejects a null activity with NullPointerException before passing the activity and
 * the provider to BaseActivity_MembersInjector.injectPresenter.
 */
package com.lordenor.teachparent.ui.qa.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.presenter.ExpertListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertListActivity_MembersInjector implements MembersInjector<ExpertListActivity> {
  private final Provider<ExpertListPresenter> presenterProvider;

  public ExpertListActivity_MembersInjector(Provider<ExpertListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertListActivity> create(
      Provider<ExpertListPresenter> presenterProvider) {
    return new ExpertListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives on BaseActivity, so setting it is delegated to that class's
    // injector.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
