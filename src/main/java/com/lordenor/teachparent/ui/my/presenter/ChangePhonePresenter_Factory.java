/*
 * Builds ChangePhonePresenter instances for Dagger. It holds providers for the view and model plus
 * a members injector. Each get() call takes a view and a model from the providers, constructs a
 * presenter and passes it through the injector before returning it.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.teachparent.ui.my.contract.ChangePhoneConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePhonePresenter_Factory implements Factory<ChangePhonePresenter> {
  /**
   * Applied to each new presenter after its constructor, for any field or method injection.
   */
  private final MembersInjector<ChangePhonePresenter> changePhonePresenterMembersInjector;

  private final Provider<ChangePhoneConstract.ChangePhoneIView> baseViewProvider;

  private final Provider<ChangePhoneConstract.ChangePhoneIModel> baseModelProvider;

  public ChangePhonePresenter_Factory(
      MembersInjector<ChangePhonePresenter> changePhonePresenterMembersInjector,
      Provider<ChangePhoneConstract.ChangePhoneIView> baseViewProvider,
      Provider<ChangePhoneConstract.ChangePhoneIModel> baseModelProvider) {
    this.changePhonePresenterMembersInjector = changePhonePresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public ChangePhonePresenter get() {
    // Nothing is cached here, so each call builds a new presenter with a freshly fetched view and
    // model.
    return MembersInjectors.injectMembers(
        changePhonePresenterMembersInjector,
        new ChangePhonePresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor and returns the factory typed as
   * Factory.
   */
  public static Factory<ChangePhonePresenter> create(
      MembersInjector<ChangePhonePresenter> changePhonePresenterMembersInjector,
      Provider<ChangePhoneConstract.ChangePhoneIView> baseViewProvider,
      Provider<ChangePhoneConstract.ChangePhoneIModel> baseModelProvider) {
    return new ChangePhonePresenter_Factory(
        changePhonePresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
