/*
 * Factory supplying LoginIView by calling providerIView on the LoginModules it holds, once for
 * each get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModules_ProviderIViewFactory implements Factory<LoginContract.LoginIView> {
  private final LoginModules module;

  public LoginModules_ProviderIViewFactory(LoginModules module) {
    this.module = module;
  }

  @Override
  public LoginContract.LoginIView get() {
    // A null return from providerIView leads to a NullPointerException with the message below
    // instead of passing null to the class being injected.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.LoginIView> create(LoginModules module) {
    return new LoginModules_ProviderIViewFactory(module);
  }
}
