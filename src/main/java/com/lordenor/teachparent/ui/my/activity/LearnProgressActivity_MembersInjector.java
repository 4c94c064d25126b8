/*
 * Injects the presenter into LearnProgressActivity for Dagger. create wraps the presenter
 * provider, and injectMembers rejects a null activity before passing it and the provider to
 * BaseActivity_MembersInjector.injectPresenter, so the presenter field is set through the base
 * class.
 */
package com.lordenor.teachparent.ui.my.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.my.presenter.LearnProgressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnProgressActivity_MembersInjector implements MembersInjector<LearnProgressActivity> {
  private final Provider<LearnProgressPresenter> presenterProvider;

  public LearnProgressActivity_MembersInjector(Provider<LearnProgressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnProgressActivity> create(
      Provider<LearnProgressPresenter> presenterProvider) {
    return new LearnProgressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LearnProgressActivity instance) {
    // Failing here gives a clear message before the base injector touches the activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
