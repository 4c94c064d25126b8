/*
 * Factory supplying LoginIModel by calling providerIModel on the LoginModules it holds, once per
 * get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModules_ProviderIModelFactory implements Factory<LoginContract.LoginIModel> {
  private final LoginModules module;

  public LoginModules_ProviderIModelFactory(LoginModules module) {
    this.module = module;
  }

  @Override
  public LoginContract.LoginIModel get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if providerIModel
    // returns null, so a null model is never injected.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.LoginIModel> create(LoginModules module) {
    return new LoginModules_ProviderIModelFactory(module);
  }
}
