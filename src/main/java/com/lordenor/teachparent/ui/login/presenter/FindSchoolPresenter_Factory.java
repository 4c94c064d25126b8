/*
 * Builds FindSchoolPresenter instances for Dagger by calling the constructor with the current view
 * and model from their providers, then running the members injector on the result. Every get()
 * creates a new presenter, and nothing is cached between calls.
 */
package com.lordenor.teachparent.ui.login.presenter;

import com.lordenor.teachparent.ui.login.contract.FindSchoolContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindSchoolPresenter_Factory implements Factory<FindSchoolPresenter> {
  /**
   * Runs after the constructor has returned, so injected members cannot be used inside the
   * constructor.
   */
  private final MembersInjector<FindSchoolPresenter> findSchoolPresenterMembersInjector;

  private final Provider<FindSchoolContract.FindSchoolIView> baseViewProvider;

  private final Provider<FindSchoolContract.FindSchoolIModel> baseModelProvider;

  public FindSchoolPresenter_Factory(
      MembersInjector<FindSchoolPresenter> findSchoolPresenterMembersInjector,
      Provider<FindSchoolContract.FindSchoolIView> baseViewProvider,
      Provider<FindSchoolContract.FindSchoolIModel> baseModelProvider) {
    this.findSchoolPresenterMembersInjector = findSchoolPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public FindSchoolPresenter get() {
    // The providers are asked again on each call, view before model, and the injected presenter is
    // returned.
    return MembersInjectors.injectMembers(
        findSchoolPresenterMembersInjector,
        new FindSchoolPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Wraps the three dependencies without resolving any of them; resolution happens in get().
   */
  public static Factory<FindSchoolPresenter> create(
      MembersInjector<FindSchoolPresenter> findSchoolPresenterMembersInjector,
      Provider<FindSchoolContract.FindSchoolIView> baseViewProvider,
      Provider<FindSchoolContract.FindSchoolIModel> baseModelProvider) {
    return new FindSchoolPresenter_Factory(
        findSchoolPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
