/*
 * Creates ExpertListPresenter objects when Dagger asks for one. get resolves the view and model
 * through their providers at call time, builds a new presenter and runs the members injector on it
 * before returning. No instance is cached, so two get calls give two presenters.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.teachparent.ui.qa.contract.ExpertListConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExpertListPresenter_Factory implements Factory<ExpertListPresenter> {
  /**
   * Applies the presenter's member injection once its constructor has run.
   */
  private final MembersInjector<ExpertListPresenter> expertListPresenterMembersInjector;

  private final Provider<ExpertListConstract.ExpertListIView> baseViewProvider;

  private final Provider<ExpertListConstract.ExpertListIModel> baseModelProvider;

  public ExpertListPresenter_Factory(
      MembersInjector<ExpertListPresenter> expertListPresenterMembersInjector,
      Provider<ExpertListConstract.ExpertListIView> baseViewProvider,
      Provider<ExpertListConstract.ExpertListIModel> baseModelProvider) {
    this.expertListPresenterMembersInjector = expertListPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public ExpertListPresenter get() {
    return MembersInjectors.injectMembers(
        expertListPresenterMembersInjector,
        new ExpertListPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static factory that takes the same arguments as the constructor and returns the result as the
   * Factory interface.
   */
  public static Factory<ExpertListPresenter> create(
      MembersInjector<ExpertListPresenter> expertListPresenterMembersInjector,
      Provider<ExpertListConstract.ExpertListIView> baseViewProvider,
      Provider<ExpertListConstract.ExpertListIModel> baseModelProvider) {
    return new ExpertListPresenter_Factory(
        expertListPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
