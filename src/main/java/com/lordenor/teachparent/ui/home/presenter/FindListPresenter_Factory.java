/*
 * Builds FindListPresenter objects for Dagger. get() asks both providers for a view and a model,
 * passes them to the presenter's constructor, runs the members injector on the new object and
 * returns it. create() is the static way to obtain a factory over the three dependencies, and
 * every get() call makes a new presenter.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.FindListConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindListPresenter_Factory implements Factory<FindListPresenter> {
  private final MembersInjector<FindListPresenter> findListPresenterMembersInjector;

  private final Provider<FindListConstract.FindListIView> baseViewProvider;

  private final Provider<FindListConstract.FindListIModel> baseModelProvider;

  public FindListPresenter_Factory(
      MembersInjector<FindListPresenter> findListPresenterMembersInjector,
      Provider<FindListConstract.FindListIView> baseViewProvider,
      Provider<FindListConstract.FindListIModel> baseModelProvider) {
    this.findListPresenterMembersInjector = findListPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public FindListPresenter get() {
    // Injection order is constructor first, then members, so fields set by the members injector
    // are only filled after FindListPresenter's constructor has returned.
    return MembersInjectors.injectMembers(
        findListPresenterMembersInjector,
        new FindListPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<FindListPresenter> create(
      MembersInjector<FindListPresenter> findListPresenterMembersInjector,
      Provider<FindListConstract.FindListIView> baseViewProvider,
      Provider<FindListConstract.FindListIModel> baseModelProvider) {
    return new FindListPresenter_Factory(
        findListPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
