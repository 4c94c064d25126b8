/*
 * Injects a HomeFragPresenter into HomeFragment through the base-fragment injector, using the
 * provider stored at construction or through the static create method.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.HomeFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragPresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Passing null fails with a NullPointerException instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
