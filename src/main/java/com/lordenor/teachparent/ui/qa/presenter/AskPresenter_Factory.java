/*
 * Dagger factory for AskPresenter that reads the current view and model from their providers on
 * every get, constructs a new presenter and applies members injection before returning it, so no
 * instance is cached here.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.teachparent.ui.qa.contract.AskConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AskPresenter_Factory implements Factory<AskPresenter> {
  private final MembersInjector<AskPresenter> askPresenterMembersInjector;

  private final Provider<AskConstract.AskIView> baseViewProvider;

  private final Provider<AskConstract.AskIModel> baseModelProvider;

  public AskPresenter_Factory(
      MembersInjector<AskPresenter> askPresenterMembersInjector,
      Provider<AskConstract.AskIView> baseViewProvider,
      Provider<AskConstract.AskIModel> baseModelProvider) {
    this.askPresenterMembersInjector = askPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public AskPresenter get() {
    // injectMembers returns the same presenter it was given, after any field injection, so the
    // result can be returned directly.
    return MembersInjectors.injectMembers(
        askPresenterMembersInjector,
        new AskPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<AskPresenter> create(
      MembersInjector<AskPresenter> askPresenterMembersInjector,
      Provider<AskConstract.AskIView> baseViewProvider,
      Provider<AskConstract.AskIModel> baseModelProvider) {
    // Static shortcut taking the same arguments as the constructor.
    return new AskPresenter_Factory(askPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
