/*
 * Supplies RotationDetailPresenter instances to Dagger. get() asks the view provider and then the
 * model provider for values, constructs the presenter with them and passes it through the members
 * injector. The injector injects its members and returns the same instance. Because a new
 * presenter is constructed on every call, any sharing must come from scoping around this factory.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.RotationDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RotationDetailPresenter_Factory implements Factory<RotationDetailPresenter> {
  private final MembersInjector<RotationDetailPresenter> rotationDetailPresenterMembersInjector;

  private final Provider<RotationDetailContract.RotationDetailIView> baseViewProvider;

  private final Provider<RotationDetailContract.RotationDetailIModel> baseModelProvider;

  public RotationDetailPresenter_Factory(
      MembersInjector<RotationDetailPresenter> rotationDetailPresenterMembersInjector,
      Provider<RotationDetailContract.RotationDetailIView> baseViewProvider,
      Provider<RotationDetailContract.RotationDetailIModel> baseModelProvider) {
    this.rotationDetailPresenterMembersInjector = rotationDetailPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public RotationDetailPresenter get() {
    return MembersInjectors.injectMembers(
        rotationDetailPresenterMembersInjector,
        new RotationDetailPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static entry point used to obtain the factory; it only wraps the three arguments without
   * calling any of them.
   */
  public static Factory<RotationDetailPresenter> create(
      MembersInjector<RotationDetailPresenter> rotationDetailPresenterMembersInjector,
      Provider<RotationDetailContract.RotationDetailIView> baseViewProvider,
      Provider<RotationDetailContract.RotationDetailIModel> baseModelProvider) {
    return new RotationDetailPresenter_Factory(
        rotationDetailPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
