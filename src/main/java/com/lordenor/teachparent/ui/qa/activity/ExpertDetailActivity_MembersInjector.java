/*
 * Injects an ExpertDetailActivity by passing its stored presenter provider to BaseActivity's
 * presenter injection. As a result, the presenter lands on the base class field. create is a
 * static factory with the same effect as the constructor. A null activity is rejected with a
 * NullPointerException before any injection.
 */
package com.lordenor.teachparent.ui.qa.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.presenter.ExpertDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertDetailActivity_MembersInjector
    implements MembersInjector<ExpertDetailActivity> {
  private final Provider<ExpertDetailPresenter> presenterProvider;

  public ExpertDetailActivity_MembersInjector(
      Provider<ExpertDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertDetailActivity> create(
      Provider<ExpertDetailPresenter> presenterProvider) {
    return new ExpertDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
