/*
 * Builds FindCommunityPresenter instances for Dagger: the view and model providers supply the
 * constructor arguments, then the members injector runs on the new object. Nothing is cached, so
 * each get() returns a fresh presenter holding whatever the providers return at that moment.
 */
package com.lordenor.teachparent.ui.login.presenter;

import com.lordenor.teachparent.ui.login.contract.FindCommunityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindCommunityPresenter_Factory implements Factory<FindCommunityPresenter> {
  /**
   * Applied only after construction, so any member it injects is still unset while the
   * FindCommunityPresenter constructor runs.
   */
  private final MembersInjector<FindCommunityPresenter> findCommunityPresenterMembersInjector;

  private final Provider<FindCommunityContract.FindCommunityIView> baseViewProvider;

  private final Provider<FindCommunityContract.FindCommunityIModel> baseModelProvider;

  public FindCommunityPresenter_Factory(
      MembersInjector<FindCommunityPresenter> findCommunityPresenterMembersInjector,
      Provider<FindCommunityContract.FindCommunityIView> baseViewProvider,
      Provider<FindCommunityContract.FindCommunityIModel> baseModelProvider) {
    this.findCommunityPresenterMembersInjector = findCommunityPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public FindCommunityPresenter get() {
    // Both providers are queried on every call, view first and then model, and the object returned
    // is the one the members injector has just processed.
    return MembersInjectors.injectMembers(
        findCommunityPresenterMembersInjector,
        new FindCommunityPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Takes the same three arguments as the constructor; no provider is resolved until get() is
   * called.
   */
  public static Factory<FindCommunityPresenter> create(
      MembersInjector<FindCommunityPresenter> findCommunityPresenterMembersInjector,
      Provider<FindCommunityContract.FindCommunityIView> baseViewProvider,
      Provider<FindCommunityContract.FindCommunityIModel> baseModelProvider) {
    return new FindCommunityPresenter_Factory(
        findCommunityPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
