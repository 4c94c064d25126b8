/*
 * Gives an AskActivity its AskPresenter by passing the held provider to the base activity's
 * presenter injection on every injectMembers call.
 */
package com.lordenor.teachparent.ui.qa.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.presenter.AskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskActivity_MembersInjector implements MembersInjector<AskActivity> {
  private final Provider<AskPresenter> presenterProvider;

  public AskActivity_MembersInjector(Provider<AskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AskActivity> create(Provider<AskPresenter> presenterProvider) {
    return new AskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AskActivity instance) {
    // A null target is rejected before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
