package com.lordenor.teachparent.ui.base;

import com.lordenor.lib_core.Mvp.Presenter.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected Presenter field of BaseFragment. Each screen's own injector calls injectPresenter
 * with its presenter provider. A null instance throws NullPointerException before anything is set.
 */
public final class BaseFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.Presenter = presenterProvider.get();
  }

  public static <P extends IPresenter> void injectPresenter(
      BaseFragment<P> instance, Provider<P> presenterProvider) {
    instance.Presenter = presenterProvider.get();
  }
}
