/*
 * Dagger members injector for PressListActivity. It holds a provider of PressListPresenter and
 * passes the activity and that provider to the shared base-activity injector. A null activity is
 * rejected with a NullPointerException before any injection happens.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.PressListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PressListActivity_MembersInjector implements MembersInjector<PressListActivity> {
  private final Provider<PressListPresenter> presenterProvider;

  public PressListActivity_MembersInjector(Provider<PressListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PressListActivity> create(
      Provider<PressListPresenter> presenterProvider) {
    return new PressListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PressListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected through BaseActivity_MembersInjector, so this class adds no fields
    // of its own.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
