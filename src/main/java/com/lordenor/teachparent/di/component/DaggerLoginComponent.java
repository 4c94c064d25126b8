/*
 * Supplies a LoginActivity with a LoginPresenter through providers built from one LoginModules
 * instance. Builder.loginModules must be called before build(), which otherwise throws
 * IllegalStateException. The constructor then wires the chain once. The module's view and model
 * providers go into the presenter factory, and that factory's provider goes into the members
 * injector that Inject uses.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.LoginModules;
import com.lordenor.teachparent.di.modules.LoginModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.LoginModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity_MembersInjector;
import com.lordenor.teachparent.ui.login.contract.LoginContract;
import com.lordenor.teachparent.ui.login.presenter.LoginPresenter;
import com.lordenor.teachparent.ui.login.presenter.LoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<LoginContract.LoginIView> providerIViewProvider;

  private Provider<LoginContract.LoginIModel> providerIModelProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder's module is read only here, so later calls to the same Builder's setter do not
   * reach this component; its providers have already captured the module.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider = LoginModules_ProviderIViewFactory.create(builder.loginModules);

    this.providerIModelProvider = LoginModules_ProviderIModelFactory.create(builder.loginModules);

    // Arguments follow the presenter factory's parameters: members injector, view provider, model
    // provider. Both providers must already be assigned above.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), providerIViewProvider, providerIModelProvider);

    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void Inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModules loginModules;

    private Builder() {}

    public LoginComponent build() {
      if (loginModules == null) {
        throw new IllegalStateException(LoginModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModules(LoginModules loginModules) {
      // Returns the same Builder so the setter and build() can be chained.
      this.loginModules = Preconditions.checkNotNull(loginModules);
      return this;
    }
  }
}
