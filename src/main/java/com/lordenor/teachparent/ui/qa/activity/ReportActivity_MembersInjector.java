/*
 * Gives ReportActivity its presenter: create wraps a ReportPresenter provider, and injectMembers
 * rejects a null activity with a NullPointerException, then passes the provider to
 * BaseActivity_MembersInjector.injectPresenter, so the presenter is set through the base class.
 */
package com.lordenor.teachparent.ui.qa.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.presenter.ReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ReportPresenter> presenterProvider;

  public ReportActivity_MembersInjector(Provider<ReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportActivity> create(Provider<ReportPresenter> presenterProvider)
   {
    return new ReportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
