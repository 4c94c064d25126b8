/*
 * Dagger members injector for RotationDetailActivity. It keeps a RotationDetailPresenter provider,
 * and injectMembers passes the activity and that provider on to the shared base-activity injector.
 * A null activity is rejected with a NullPointerException first.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.RotationDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RotationDetailActivity_MembersInjector implements MembersInjector<RotationDetailActivity> {
  private final Provider<RotationDetailPresenter> presenterProvider;

  public RotationDetailActivity_MembersInjector(Provider<RotationDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RotationDetailActivity> create(
      Provider<RotationDetailPresenter> presenterProvider) {
    return new RotationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RotationDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is set through BaseActivity_MembersInjector rather than here.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
