/*
 * Provides ModifyInfoPresenter instances for dependency injection: get() builds a new presenter
 * from the view and model providers and then applies member injection to it.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.teachparent.ui.my.contract.ModifyInfoConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyInfoPresenter_Factory implements Factory<ModifyInfoPresenter> {
  /**
   * Applied to each presenter after construction, for any injected fields or methods that the
   * presenter type declares.
   */
  private final MembersInjector<ModifyInfoPresenter> modifyInfoPresenterMembersInjector;

  private final Provider<ModifyInfoConstract.ModifyInfoIView> baseViewProvider;

  private final Provider<ModifyInfoConstract.ModifyInfoIModel> baseModelProvider;

  public ModifyInfoPresenter_Factory(
      MembersInjector<ModifyInfoPresenter> modifyInfoPresenterMembersInjector,
      Provider<ModifyInfoConstract.ModifyInfoIView> baseViewProvider,
      Provider<ModifyInfoConstract.ModifyInfoIModel> baseModelProvider) {
    this.modifyInfoPresenterMembersInjector = modifyInfoPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public ModifyInfoPresenter get() {
    // Each call asks both providers once and returns a new presenter, so nothing is cached here.
    return MembersInjectors.injectMembers(
        modifyInfoPresenterMembersInjector,
        new ModifyInfoPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory.
   */
  public static Factory<ModifyInfoPresenter> create(
      MembersInjector<ModifyInfoPresenter> modifyInfoPresenterMembersInjector,
      Provider<ModifyInfoConstract.ModifyInfoIView> baseViewProvider,
      Provider<ModifyInfoConstract.ModifyInfoIModel> baseModelProvider) {
    return new ModifyInfoPresenter_Factory(
        modifyInfoPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
