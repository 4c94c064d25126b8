package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.teachparent.ui.my.contract.FindContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates FindPresenter for Dagger by pulling a view and a model from its providers on each get(),
 * constructing the presenter and running the members injector on it.
 */
public final class FindPresenter_Factory implements Factory<FindPresenter> {
  /**
   * Applies member injection to each presenter after construction.
   */
  private final MembersInjector<FindPresenter> findPresenterMembersInjector;

  private final Provider<FindContract.FindIView> baseViewProvider;

  private final Provider<FindContract.FindIModel> baseModelProvider;

  public FindPresenter_Factory(
      MembersInjector<FindPresenter> findPresenterMembersInjector,
      Provider<FindContract.FindIView> baseViewProvider,
      Provider<FindContract.FindIModel> baseModelProvider) {
    this.findPresenterMembersInjector = findPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public FindPresenter get() {
    // A new FindPresenter is built on every call, and no instance is kept.
    return MembersInjectors.injectMembers(
        findPresenterMembersInjector, new FindPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<FindPresenter> create(
      MembersInjector<FindPresenter> findPresenterMembersInjector,
      Provider<FindContract.FindIView> baseViewProvider,
      Provider<FindContract.FindIModel> baseModelProvider) {
    // Static helper that only forwards its arguments to the constructor.
    return new FindPresenter_Factory(findPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
