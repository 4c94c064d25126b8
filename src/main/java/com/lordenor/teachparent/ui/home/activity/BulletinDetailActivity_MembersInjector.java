/*
 * Injects the presenter into a BulletinDetailActivity for Dagger. The Provider passed to create or
 * the constructor is kept, and injectMembers rejects a null target, then delegates to
 * BaseActivity_MembersInjector.injectPresenter, so the injected member lives in the BaseActivity
 * layer.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.BulletinDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinDetailActivity_MembersInjector implements MembersInjector<BulletinDetailActivity> {
  private final Provider<BulletinDetailPresenter> presenterProvider;

  public BulletinDetailActivity_MembersInjector(
      Provider<BulletinDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BulletinDetailActivity> create(
      Provider<BulletinDetailPresenter> presenterProvider) {
    return new BulletinDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BulletinDetailActivity instance) {
    // A null target fails here with a clear message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
