/*
 * Injects MyFragment's dependencies for Dagger. It keeps a Provider of MyPresenter and, on
 * injectMembers, passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectPresenter. The presenter is therefore set through the base
 * fragment's injector rather than in this class.
 */
package com.lordenor.teachparent.ui.my.fragment;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.my.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as MembersInjector
   * of MyFragment.
   */
  public static MembersInjector<MyFragment> create(Provider<MyPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // Rejects a null fragment up front with a NullPointerException instead of letting the base
    // injector fail on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
