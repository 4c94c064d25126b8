/*
 * Provides a HomeFragPresenter to a HomeFragment. The Builder holds a HomeFragModules instance,
 * from which initialize() derives view and model providers. Both go into the HomeFragPresenter
 * factory, and the resulting provider backs the fragment's members injector. Inject() delegates to
 * that injector.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.HomeFragModules;
import com.lordenor.teachparent.di.modules.HomeFragModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.HomeFragModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.HomeFragment;
import com.lordenor.teachparent.ui.home.activity.HomeFragment_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.HomeFragContract;
import com.lordenor.teachparent.ui.home.presenter.HomeFragPresenter;
import com.lordenor.teachparent.ui.home.presenter.HomeFragPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeFragComponent implements HomeFragComponent {
  private Provider<HomeFragContract.HomeFragIView> providerIViewProvider;

  private Provider<HomeFragContract.HomeFragIModel> providerIModelProvider;

  /**
   * Read only once, when the fragment's members injector is created in initialize().
   */
  private Provider<HomeFragPresenter> homeFragPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeFragComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and model providers must both be set before the presenter factory call, which reads
    // them as arguments.
    this.providerIViewProvider =
        HomeFragModules_ProviderIViewFactory.create(builder.homeFragModules);

    this.providerIModelProvider =
        HomeFragModules_ProviderIModelFactory.create(builder.homeFragModules);

    // With the no-op members injector, the presenter receives only the view and model providers
    // passed here.
    this.homeFragPresenterProvider =
        HomeFragPresenter_Factory.create(
            MembersInjectors.<HomeFragPresenter>noOp(), providerIViewProvider, providerIModelProvider);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homeFragPresenterProvider);
  }

  @Override
  public void Inject(HomeFragment homeFragment) {
    // Delegates to the injector built in initialize(), so a HomeFragment gets its presenter
    // through homeFragPresenterProvider.
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  public static final class Builder {
    private HomeFragModules homeFragModules;

    private Builder() {}

    public HomeFragComponent build() {
      // Catches a Builder whose homeFragModules() was skipped; the message names the module's
      // canonical class.
      if (homeFragModules == null) {
        throw new IllegalStateException(HomeFragModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragComponent(this);
    }

    public Builder homeFragModules(HomeFragModules homeFragModules) {
      // A null argument throws here instead of surfacing later in initialize().
      this.homeFragModules = Preconditions.checkNotNull(homeFragModules);
      return this;
    }
  }
}
