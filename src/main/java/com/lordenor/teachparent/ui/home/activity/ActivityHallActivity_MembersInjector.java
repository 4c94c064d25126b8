/*
 * Injects the presenter into an ActivityHallActivity for Dagger. create and the constructor keep
 * the Provider, and injectMembers rejects a null target before handing the target and Provider to
 * BaseActivity_MembersInjector.injectPresenter, so the injected member belongs to the BaseActivity
 * layer rather than to this activity.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.ActivityHallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityHallActivity_MembersInjector implements MembersInjector<ActivityHallActivity> {
  private final Provider<ActivityHallPresenter> presenterProvider;

  public ActivityHallActivity_MembersInjector(Provider<ActivityHallPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityHallActivity> create(
      Provider<ActivityHallPresenter> presenterProvider) {
    return new ActivityHallActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivityHallActivity instance) {
    // A null target fails here with a clear message instead of further inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
