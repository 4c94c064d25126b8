/*
 * Injects EvaluationDetailActivity through BaseActivity_MembersInjector.injectPresenter with a
 * provider of EvaluationDetailPresenter, so the presenter field it shares with its base class gets
 * an instance of this type, the same way CourseDetailActivity is injected.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.EvaluationDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationDetailActivity_MembersInjector implements MembersInjector<EvaluationDetailActivity> {
  private final Provider<EvaluationDetailPresenter> presenterProvider;

  public EvaluationDetailActivity_MembersInjector(Provider<EvaluationDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EvaluationDetailActivity> create(
      Provider<EvaluationDetailPresenter> presenterProvider) {
    return new EvaluationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EvaluationDetailActivity instance) {
    // Rejects a null activity with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
