/*
 * Injects MyQuestionActivity's presenter. create wraps a Provider of MyQuestionPresenter, and
 * injectMembers throws NullPointerException for a null activity before delegating to
 * BaseActivity_MembersInjector.injectPresenter, which sets the presenter field declared on
 * BaseActivity.
 */
package com.lordenor.teachparent.ui.qa.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.presenter.MyQuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyQuestionActivity_MembersInjector implements MembersInjector<MyQuestionActivity> {
  private final Provider<MyQuestionPresenter> presenterProvider;

  public MyQuestionActivity_MembersInjector(Provider<MyQuestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyQuestionActivity> create(
      Provider<MyQuestionPresenter> presenterProvider) {
    return new MyQuestionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyQuestionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is declared on BaseActivity, so its injector performs the assignment.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
