/*
 * Puts a ProfessionExpertPresenter into ProfessionExpertActivity by passing the held provider to
 * BaseActivity_MembersInjector.injectPresenter, which fills the presenter field kept in the base
 * activity.
 */
package com.lordenor.teachparent.ui.qa.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.presenter.ProfessionExpertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessionExpertActivity_MembersInjector implements MembersInjector<ProfessionExpertActivity> {
  private final Provider<ProfessionExpertPresenter> presenterProvider;

  public ProfessionExpertActivity_MembersInjector(
      Provider<ProfessionExpertPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfessionExpertActivity> create(
      Provider<ProfessionExpertPresenter> presenterProvider) {
    return new ProfessionExpertActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfessionExpertActivity instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
