/*
 * Supplies HomePresenter objects to Dagger by combining a view and a model from two providers with
 * a members injector. Every get() call asks both providers again and builds a new presenter.
 * Whether instances are shared therefore depends on the providers and the component's scoping, not
 * on this class.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.HomeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<HomeContract.HomeIView> baseViewProvider;

  private final Provider<HomeContract.HomeIModel> baseModelProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.HomeIView> baseViewProvider,
      Provider<HomeContract.HomeIModel> baseModelProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public HomePresenter get() {
    // injectMembers runs the injector on the finished instance and returns that same instance, so
    // field injection follows constructor injection.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.HomeIView> baseViewProvider,
      Provider<HomeContract.HomeIModel> baseModelProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
