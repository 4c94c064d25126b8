/*
 * Produces ProfessionExpertPresenter objects for Dagger. A members injector and providers for the
 * view and model are stored at construction. get builds a presenter from the current provider
 * values, runs the members injector over it and returns the injected object. Nothing is cached, so
 * every get call creates a new presenter and looks up the providers again.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.teachparent.ui.qa.contract.ProfessionExpertContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfessionExpertPresenter_Factory implements Factory<ProfessionExpertPresenter> {
  /**
   * Performs member injection on the presenter after its constructor has received the view and the
   * model.
   */
  private final MembersInjector<ProfessionExpertPresenter>
      professionExpertPresenterMembersInjector;

  private final Provider<ProfessionExpertContract.ProfessionExpertIView> baseViewProvider;

  private final Provider<ProfessionExpertContract.ProfessionExpertIModel> baseModelProvider;

  public ProfessionExpertPresenter_Factory(
      MembersInjector<ProfessionExpertPresenter> professionExpertPresenterMembersInjector,
      Provider<ProfessionExpertContract.ProfessionExpertIView> baseViewProvider,
      Provider<ProfessionExpertContract.ProfessionExpertIModel> baseModelProvider) {
    this.professionExpertPresenterMembersInjector = professionExpertPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public ProfessionExpertPresenter get() {
    return MembersInjectors.injectMembers(
        professionExpertPresenterMembersInjector,
        new ProfessionExpertPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<ProfessionExpertPresenter> create(
      MembersInjector<ProfessionExpertPresenter> professionExpertPresenterMembersInjector,
      Provider<ProfessionExpertContract.ProfessionExpertIView> baseViewProvider,
      Provider<ProfessionExpertContract.ProfessionExpertIModel> baseModelProvider) {
    // Lets callers obtain the factory through the Factory interface without calling this class's
    // constructor directly.
    return new ProfessionExpertPresenter_Factory(
        professionExpertPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
