/*
 * Dagger-generated factory that supplies ReportPresenter instances. Each get() pulls the view and
 * model from the providers, constructs the presenter, then runs the members injector on it.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.teachparent.ui.qa.contract.ReportContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final MembersInjector<ReportPresenter> reportPresenterMembersInjector;

  private final Provider<ReportContract.ReportIView> baseViewProvider;

  private final Provider<ReportContract.ReportIModel> baseModelProvider;

  public ReportPresenter_Factory(
      MembersInjector<ReportPresenter> reportPresenterMembersInjector,
      Provider<ReportContract.ReportIView> baseViewProvider,
      Provider<ReportContract.ReportIModel> baseModelProvider) {
    this.reportPresenterMembersInjector = reportPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public ReportPresenter get() {
    // Members injection is applied to the object after it is constructed, so any injected fields
    // are set before the caller receives the presenter.
    return MembersInjectors.injectMembers(
        reportPresenterMembersInjector,
        new ReportPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static helper that builds the factory from the same three dependencies.
   */
  public static Factory<ReportPresenter> create(
      MembersInjector<ReportPresenter> reportPresenterMembersInjector,
      Provider<ReportContract.ReportIView> baseViewProvider,
      Provider<ReportContract.ReportIModel> baseModelProvider) {
    return new ReportPresenter_Factory(
        reportPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
