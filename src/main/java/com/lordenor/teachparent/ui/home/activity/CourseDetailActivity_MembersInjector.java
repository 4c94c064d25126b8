/*
 * Injects CourseDetailActivity by passing its presenter provider to
 * BaseActivity_MembersInjector.injectPresenter, which fills the presenter field that the
 * activity's requests and clicks use.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
  private final Provider<CourseDetailPresenter> presenterProvider;

  public CourseDetailActivity_MembersInjector(Provider<CourseDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseDetailActivity> create(
      Provider<CourseDetailPresenter> presenterProvider) {
    return new CourseDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    // A null activity fails at once with NullPointerException instead of failing later inside
    // presenter injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
