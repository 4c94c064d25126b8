/*
 * Injects the presenter into ModifyInfoActivity for Dagger. create wraps the presenter provider,
 * and injectMembers rejects a null activity before passing it and the provider to
 * BaseActivity_MembersInjector.injectPresenter, which sets the field declared on the base class.
 */
package com.lordenor.teachparent.ui.my.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.my.presenter.ModifyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyInfoActivity_MembersInjector implements MembersInjector<ModifyInfoActivity> {
  private final Provider<ModifyInfoPresenter> presenterProvider;

  public ModifyInfoActivity_MembersInjector(Provider<ModifyInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyInfoActivity> create(
      Provider<ModifyInfoPresenter> presenterProvider) {
    return new ModifyInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyInfoActivity instance) {
    // The null check gives a clear message before the base injector receives the activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
