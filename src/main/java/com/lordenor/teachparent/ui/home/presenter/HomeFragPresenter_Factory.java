/*
 * Builds HomeFragPresenter objects for Dagger. Each get() takes a fresh view and a fresh model
 * from the two providers and passes them to the presenter constructor. It then runs the members
 * injector over the new object before returning it. The static create() is how the factory is
 * obtained, and the class holds no state beyond the three final collaborators set at construction.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.HomeFragContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeFragPresenter_Factory implements Factory<HomeFragPresenter> {
  private final MembersInjector<HomeFragPresenter> homeFragPresenterMembersInjector;

  private final Provider<HomeFragContract.HomeFragIView> baseViewProvider;

  private final Provider<HomeFragContract.HomeFragIModel> baseModelProvider;

  public HomeFragPresenter_Factory(
      MembersInjector<HomeFragPresenter> homeFragPresenterMembersInjector,
      Provider<HomeFragContract.HomeFragIView> baseViewProvider,
      Provider<HomeFragContract.HomeFragIModel> baseModelProvider) {
    this.homeFragPresenterMembersInjector = homeFragPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public HomeFragPresenter get() {
    return MembersInjectors.injectMembers(
        homeFragPresenterMembersInjector,
        new HomeFragPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<HomeFragPresenter> create(
      MembersInjector<HomeFragPresenter> homeFragPresenterMembersInjector,
      Provider<HomeFragContract.HomeFragIView> baseViewProvider,
      Provider<HomeFragContract.HomeFragIModel> baseModelProvider) {
    return new HomeFragPresenter_Factory(
        homeFragPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
