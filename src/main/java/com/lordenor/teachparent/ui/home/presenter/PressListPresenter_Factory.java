/*
 * Builds PressListPresenter objects for Dagger. Each get() draws a view and a model from their
 * providers, passes them to the presenter's constructor and then applies the members injector to
 * the result before returning it. create() is the static entry point that wraps the three
 * collaborators in a new factory, and nothing is cached between calls.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.PressListConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PressListPresenter_Factory implements Factory<PressListPresenter> {
  /**
   * Runs after the constructor, so it can fill members that need the presenter to exist already.
   */
  private final MembersInjector<PressListPresenter> pressListPresenterMembersInjector;

  private final Provider<PressListConstract.PressListIView> baseViewProvider;

  private final Provider<PressListConstract.PressListIModel> baseModelProvider;

  public PressListPresenter_Factory(
      MembersInjector<PressListPresenter> pressListPresenterMembersInjector,
      Provider<PressListConstract.PressListIView> baseViewProvider,
      Provider<PressListConstract.PressListIModel> baseModelProvider) {
    this.pressListPresenterMembersInjector = pressListPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public PressListPresenter get() {
    return MembersInjectors.injectMembers(
        pressListPresenterMembersInjector,
        new PressListPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<PressListPresenter> create(
      MembersInjector<PressListPresenter> pressListPresenterMembersInjector,
      Provider<PressListConstract.PressListIView> baseViewProvider,
      Provider<PressListConstract.PressListIModel> baseModelProvider) {
    return new PressListPresenter_Factory(
        pressListPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
