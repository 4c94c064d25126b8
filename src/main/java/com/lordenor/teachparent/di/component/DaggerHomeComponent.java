/*
 * Builds the graph that gives HomeActivity its HomePresenter. The Builder keeps a HomeModules
 * instance. initialize() wraps it in view and model providers, passes those to the HomePresenter
 * factory, and wraps the presenter provider in the activity's members injector. Inject() then
 * applies that injector to the activity it is given.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.HomeModules;
import com.lordenor.teachparent.di.modules.HomeModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.HomeModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.HomeContract;
import com.lordenor.teachparent.ui.home.presenter.HomePresenter;
import com.lordenor.teachparent.ui.home.presenter.HomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeContract.HomeIView> providerIViewProvider;

  private Provider<HomeContract.HomeIModel> providerIModelProvider;

  private Provider<HomePresenter> homePresenterProvider;

  /**
   * The only field Inject() reads; the three providers exist only to build it.
   */
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned before homePresenterProvider because the factory below takes this reference as an
    // argument when it is created.
    this.providerIViewProvider = HomeModules_ProviderIViewFactory.create(builder.homeModules);

    this.providerIModelProvider = HomeModules_ProviderIModelFactory.create(builder.homeModules);

    // The no-op members injector means the presenter receives only the view and model providers.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(), providerIViewProvider, providerIModelProvider);

    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public void Inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  public static final class Builder {
    private HomeModules homeModules;

    private Builder() {}

    public HomeComponent build() {
      // Throws IllegalStateException("com.lordenor.teachparent.di.modules.HomeModules must be
      // set") when homeModules() was never called.
      if (homeModules == null) {
        throw new IllegalStateException(HomeModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModules(HomeModules homeModules) {
      // Rejects null, so build() sees null only when the setter was skipped.
      this.homeModules = Preconditions.checkNotNull(homeModules);
      return this;
    }
  }
}
