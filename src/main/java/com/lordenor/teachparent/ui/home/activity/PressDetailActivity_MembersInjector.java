/*
 * Dagger members injector for PressDetailActivity. It stores the presenter provider from create or
 * the constructor. In injectMembers it rejects a null activity and passes the activity and
 * provider to BaseActivity_MembersInjector.injectPresenter, adding no fields of its own.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.PressDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PressDetailActivity_MembersInjector implements MembersInjector<PressDetailActivity> {
  private final Provider<PressDetailPresenter> presenterProvider;

  public PressDetailActivity_MembersInjector(Provider<PressDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PressDetailActivity> create(
      Provider<PressDetailPresenter> presenterProvider) {
    return new PressDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PressDetailActivity instance) {
    // A null target fails here with a clear message before the base-class injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
