/*
 * Supplies ExpertDetailPresenter instances to Dagger. Each get call asks the view and model
 * providers for values and constructs a new presenter with them. It passes that presenter through
 * the stored members injector, which performs any field or method injection before the same object
 * is returned. create is a static shortcut for the constructor.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.teachparent.ui.qa.contract.ExpertDetailConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExpertDetailPresenter_Factory implements Factory<ExpertDetailPresenter> {
  private final MembersInjector<ExpertDetailPresenter> expertDetailPresenterMembersInjector;

  private final Provider<ExpertDetailConstract.ExpertDetailIView> baseViewProvider;

  private final Provider<ExpertDetailConstract.ExpertDetailIModel> baseModelProvider;

  public ExpertDetailPresenter_Factory(
      MembersInjector<ExpertDetailPresenter> expertDetailPresenterMembersInjector,
      Provider<ExpertDetailConstract.ExpertDetailIView> baseViewProvider,
      Provider<ExpertDetailConstract.ExpertDetailIModel> baseModelProvider) {
    this.expertDetailPresenterMembersInjector = expertDetailPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public ExpertDetailPresenter get() {
    // Construction must come first: member injection needs an existing instance, and injectMembers
    // hands back that instance, not a new one.
    return MembersInjectors.injectMembers(
        expertDetailPresenterMembersInjector,
        new ExpertDetailPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<ExpertDetailPresenter> create(
      MembersInjector<ExpertDetailPresenter> expertDetailPresenterMembersInjector,
      Provider<ExpertDetailConstract.ExpertDetailIView> baseViewProvider,
      Provider<ExpertDetailConstract.ExpertDetailIModel> baseModelProvider) {
    return new ExpertDetailPresenter_Factory(
        expertDetailPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
