/*
 * Injects QAFragment's dependencies with Dagger by handing its QAPresenter provider to
 * BaseFragment_MembersInjector, which sets the presenter field declared in the base fragment.
 */
package com.lordenor.teachparent.ui.qa.activity;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.qa.presenter.QAPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QAFragment_MembersInjector implements MembersInjector<QAFragment> {
  private final Provider<QAPresenter> presenterProvider;

  public QAFragment_MembersInjector(Provider<QAPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QAFragment> create(Provider<QAPresenter> presenterProvider) {
    return new QAFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QAFragment instance) {
    // A null target fails straight away with NullPointerException, before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
