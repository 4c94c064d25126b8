/*
 * Sets the presenter on a BulletinListActivity from the supplied provider. create wraps the
 * provider, and injectMembers throws on a null activity before passing the activity and provider
 * to BaseActivity_MembersInjector.injectPresenter. The provider is the only state kept, so one
 * injector can serve any number of activities.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.BulletinListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinListActivity_MembersInjector implements MembersInjector<BulletinListActivity> {
  private final Provider<BulletinListPresenter> presenterProvider;

  public BulletinListActivity_MembersInjector(Provider<BulletinListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BulletinListActivity> create(
      Provider<BulletinListPresenter> presenterProvider) {
    return new BulletinListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BulletinListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
