package com.lordenor.teachparent.ui.base;

import com.lordenor.lib_core.Mvp.Presenter.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected Presenter field of BaseActivity. Each screen's own injector calls injectPresenter
 * with its presenter provider. A null instance throws NullPointerException before anything is set.
 */
public final class BaseActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> presenterProvider;

  public BaseActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.Presenter = presenterProvider.get();
  }

  public static <P extends IPresenter> void injectPresenter(
      BaseActivity<P> instance, Provider<P> presenterProvider) {
    instance.Presenter = presenterProvider.get();
  }
}
