/*
 * Dagger-generated factory for SchoolExpertPresenter. Every get() call builds a new presenter from
 * the current view and model providers and then applies the members injector. Nothing is cached
 * between calls.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.teachparent.ui.qa.contract.SchoolExpertContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolExpertPresenter_Factory implements Factory<SchoolExpertPresenter> {
  private final MembersInjector<SchoolExpertPresenter> schoolExpertPresenterMembersInjector;

  private final Provider<SchoolExpertContract.SchoolExpertIView> baseViewProvider;

  private final Provider<SchoolExpertContract.SchoolExpertIModel> baseModelProvider;

  public SchoolExpertPresenter_Factory(
      MembersInjector<SchoolExpertPresenter> schoolExpertPresenterMembersInjector,
      Provider<SchoolExpertContract.SchoolExpertIView> baseViewProvider,
      Provider<SchoolExpertContract.SchoolExpertIModel> baseModelProvider) {
    this.schoolExpertPresenterMembersInjector = schoolExpertPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public SchoolExpertPresenter get() {
    // Constructor injection happens first, then member injection on the same instance, and that
    // instance is what get() returns.
    return MembersInjectors.injectMembers(
        schoolExpertPresenterMembersInjector,
        new SchoolExpertPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static helper that wraps the three dependencies in a new factory. It does no work until get()
   * is called.
   */
  public static Factory<SchoolExpertPresenter> create(
      MembersInjector<SchoolExpertPresenter> schoolExpertPresenterMembersInjector,
      Provider<SchoolExpertContract.SchoolExpertIView> baseViewProvider,
      Provider<SchoolExpertContract.SchoolExpertIModel> baseModelProvider) {
    return new SchoolExpertPresenter_Factory(
        schoolExpertPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
