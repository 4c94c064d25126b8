/*
 * Sets the presenter on a ClassListFragment from the supplied provider. create wraps the provider
 * in a new injector, and injectMembers throws on a null fragment before passing the fragment and
 * provider to BaseFragment_MembersInjector.injectPresenter. The provider is the only state kept,
 * so one injector can serve many fragments.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.ClassListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassListFragment_MembersInjector implements MembersInjector<ClassListFragment> {
  private final Provider<ClassListPresenter> presenterProvider;

  public ClassListFragment_MembersInjector(Provider<ClassListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassListFragment> create(
      Provider<ClassListPresenter> presenterProvider) {
    return new ClassListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
