/*
 * Factory that builds a LoginModules by passing one LoginIView, fetched from the stored provider,
 * to the module's constructor; each get() does a fresh lookup and returns a new module.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModules_Factory implements Factory<LoginModules> {
  private final Provider<LoginContract.LoginIView> iViewProvider;

  public LoginModules_Factory(Provider<LoginContract.LoginIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public LoginModules get() {
    return new LoginModules(iViewProvider.get());
  }

  public static Factory<LoginModules> create(Provider<LoginContract.LoginIView> iViewProvider) {
    return new LoginModules_Factory(iViewProvider);
  }
}
