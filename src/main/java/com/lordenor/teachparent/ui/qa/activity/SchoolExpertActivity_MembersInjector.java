/*
 * Gives a SchoolExpertActivity its presenter by passing the stored presenter provider to the base
 * activity's injector, so the activity gets its presenter through the shared base-class path. The
 * constructor and create only keep the provider; injectMembers does the work.
 */
package com.lordenor.teachparent.ui.qa.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.presenter.SchoolExpertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolExpertActivity_MembersInjector
    implements MembersInjector<SchoolExpertActivity> {
  private final Provider<SchoolExpertPresenter> presenterProvider;

  public SchoolExpertActivity_MembersInjector(
      Provider<SchoolExpertPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SchoolExpertActivity> create(
      Provider<SchoolExpertPresenter> presenterProvider) {
    return new SchoolExpertActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SchoolExpertActivity instance) {
    // A null activity fails at once with a NullPointerException, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
