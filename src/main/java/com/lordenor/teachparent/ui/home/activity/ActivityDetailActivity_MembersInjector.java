/*
 * Injects the presenter into an ActivityDetailActivity by passing the stored provider to
 * BaseActivity_MembersInjector.injectPresenter. create is a static factory that wraps the
 * constructor. A null instance is rejected with a NullPointerException before any injection is
 * attempted, so injectPresenter is never called with null.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.ActivityDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailActivity_MembersInjector implements MembersInjector<ActivityDetailActivity> {
  private final Provider<ActivityDetailPresenter> presenterProvider;

  public ActivityDetailActivity_MembersInjector(Provider<ActivityDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityDetailActivity> create(Provider<ActivityDetailPresenter> presenterProvider) {
    return new ActivityDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivityDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
