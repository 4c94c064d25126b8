/*
 * Injects ChangeInfoActivity by handing its presenter provider to the shared BaseActivity step.
 * The constructor and create only store that provider, and injectMembers does the work when it is
 * called on a live activity.
 */
package com.lordenor.teachparent.ui.my.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.my.presenter.ModifyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Places the ModifyInfoPresenter into the BaseActivity field. ChangeInfoActivity itself declares
 * no injected members.
 */
public final class ChangeInfoActivity_MembersInjector implements MembersInjector<ChangeInfoActivity> {
  private final Provider<ModifyInfoPresenter> presenterProvider;

  public ChangeInfoActivity_MembersInjector(Provider<ModifyInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that returns the same injector the constructor would build.
   */
  public static MembersInjector<ChangeInfoActivity> create(
      Provider<ModifyInfoPresenter> presenterProvider) {
    return new ChangeInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeInfoActivity instance) {
    // A null instance fails fast here with a clear message, instead of failing inside
    // injectPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
