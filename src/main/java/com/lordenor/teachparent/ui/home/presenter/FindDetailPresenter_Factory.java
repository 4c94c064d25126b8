/*
 * Builds FindDetailPresenter objects for Dagger. get() pulls the view and the model from their
 * providers, constructs the presenter with them, then applies the members injector and returns the
 * same object. create() wraps the three dependencies into a new factory, and each get() produces a
 * separate presenter.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.FindDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindDetailPresenter_Factory implements Factory<FindDetailPresenter> {
  private final MembersInjector<FindDetailPresenter> findDetailPresenterMembersInjector;

  private final Provider<FindDetailContract.FindDetailIView> baseViewProvider;

  private final Provider<FindDetailContract.FindDetailIModel> baseModelProvider;

  public FindDetailPresenter_Factory(
      MembersInjector<FindDetailPresenter> findDetailPresenterMembersInjector,
      Provider<FindDetailContract.FindDetailIView> baseViewProvider,
      Provider<FindDetailContract.FindDetailIModel> baseModelProvider) {
    this.findDetailPresenterMembersInjector = findDetailPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public FindDetailPresenter get() {
    // The constructor receives the view and model first, and member injection runs only afterwards
    // on the finished object, so injected members must not be relied on inside the constructor.
    return MembersInjectors.injectMembers(
        findDetailPresenterMembersInjector,
        new FindDetailPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<FindDetailPresenter> create(
      MembersInjector<FindDetailPresenter> findDetailPresenterMembersInjector,
      Provider<FindDetailContract.FindDetailIView> baseViewProvider,
      Provider<FindDetailContract.FindDetailIModel> baseModelProvider) {
    return new FindDetailPresenter_Factory(
        findDetailPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
