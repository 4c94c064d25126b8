/*
 * Fills in the presenter of an AnswerActivity. The injector holds a Provider of AnswerPresenter
 * and, on every injectMembers call, passes it to the base activity's presenter injection step.
 */
package com.lordenor.teachparent.ui.qa.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.presenter.AnswerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerActivity_MembersInjector implements MembersInjector<AnswerActivity> {
  private final Provider<AnswerPresenter> presenterProvider;

  public AnswerActivity_MembersInjector(Provider<AnswerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnswerActivity> create(
      Provider<AnswerPresenter> presenterProvider) {
    return new AnswerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnswerActivity instance) {
    // A null activity is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so injection is handed to that step along
    // with the provider itself.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
