/*
 * Builds CommunityExpertPresenter objects for Dagger's object graph. The constructor or create
 * stores a members injector and two providers. Each get call pulls a view and a model from the
 * providers and passes them to the presenter constructor. It then hands the new object to the
 * members injector before returning it. The providers are asked again on every get, so each call
 * yields a separate presenter.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.teachparent.ui.qa.contract.CommunityExpertContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommunityExpertPresenter_Factory implements Factory<CommunityExpertPresenter> {
  /**
   * Runs field and method injection on a presenter after construction;
   * MembersInjectors.injectMembers calls it and returns the same instance.
   */
  private final MembersInjector<CommunityExpertPresenter> communityExpertPresenterMembersInjector;

  private final Provider<CommunityExpertContract.CommunityExpertIView> baseViewProvider;

  private final Provider<CommunityExpertContract.CommunityExpertIModel> baseModelProvider;

  public CommunityExpertPresenter_Factory(
      MembersInjector<CommunityExpertPresenter> communityExpertPresenterMembersInjector,
      Provider<CommunityExpertContract.CommunityExpertIView> baseViewProvider,
      Provider<CommunityExpertContract.CommunityExpertIModel> baseModelProvider) {
    this.communityExpertPresenterMembersInjector = communityExpertPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public CommunityExpertPresenter get() {
    return MembersInjectors.injectMembers(
        communityExpertPresenterMembersInjector,
        new CommunityExpertPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<CommunityExpertPresenter> create(
      MembersInjector<CommunityExpertPresenter> communityExpertPresenterMembersInjector,
      Provider<CommunityExpertContract.CommunityExpertIView> baseViewProvider,
      Provider<CommunityExpertContract.CommunityExpertIModel> baseModelProvider) {
    return new CommunityExpertPresenter_Factory(
        communityExpertPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
