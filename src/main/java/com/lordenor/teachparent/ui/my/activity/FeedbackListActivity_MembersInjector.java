/*
 * Puts FeedbackListActivity's presenter in place. The Provider kept at construction is passed,
 * together with the activity, to BaseActivity_MembersInjector.injectPresenter, so the presenter is
 * set through the injection method shared with BaseActivity.
 */
package com.lordenor.teachparent.ui.my.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.my.presenter.FeedbackListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackListActivity_MembersInjector implements MembersInjector<FeedbackListActivity> {
  private final Provider<FeedbackListPresenter> presenterProvider;

  public FeedbackListActivity_MembersInjector(Provider<FeedbackListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackListActivity> create(
      Provider<FeedbackListPresenter> presenterProvider) {
    return new FeedbackListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackListActivity instance) {
    // A null activity fails at once with a clear message, before the delegate is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
