/*
 * Produces PressDetailPresenter instances on demand for Dagger. create() is called once with a
 * members injector and two providers. After that, each get() takes a view and a model from the
 * providers, constructs a new presenter with them and runs the members injector over it. The
 * factory keeps only these three final references and no per-call state.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.PressDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PressDetailPresenter_Factory implements Factory<PressDetailPresenter> {
  private final MembersInjector<PressDetailPresenter> pressDetailPresenterMembersInjector;

  private final Provider<PressDetailContract.PressDetailIView> baseViewProvider;

  private final Provider<PressDetailContract.PressDetailIModel> baseModelProvider;

  public PressDetailPresenter_Factory(
      MembersInjector<PressDetailPresenter> pressDetailPresenterMembersInjector,
      Provider<PressDetailContract.PressDetailIView> baseViewProvider,
      Provider<PressDetailContract.PressDetailIModel> baseModelProvider) {
    this.pressDetailPresenterMembersInjector = pressDetailPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public PressDetailPresenter get() {
    // Order matters here: the presenter must exist before its members can be injected, and the
    // injector returns the same object it received.
    return MembersInjectors.injectMembers(
        pressDetailPresenterMembersInjector,
        new PressDetailPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<PressDetailPresenter> create(
      MembersInjector<PressDetailPresenter> pressDetailPresenterMembersInjector,
      Provider<PressDetailContract.PressDetailIView> baseViewProvider,
      Provider<PressDetailContract.PressDetailIModel> baseModelProvider) {
    return new PressDetailPresenter_Factory(
        pressDetailPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
