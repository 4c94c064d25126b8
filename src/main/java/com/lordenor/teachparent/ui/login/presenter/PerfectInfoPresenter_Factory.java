package com.lordenor.teachparent.ui.login.presenter;

import com.lordenor.teachparent.ui.login.contract.PerfectInfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for PerfectInfoPresenter. The two providers supply constructor arguments, then
 * the members injector runs on the instance.
 * Creates a new PerfectInfoPresenter on every get() call. Nothing is cached, so each presenter
 * gets the view and model its providers return at that moment.
 */
public final class PerfectInfoPresenter_Factory implements Factory<PerfectInfoPresenter> {
  private final MembersInjector<PerfectInfoPresenter> perfectInfoPresenterMembersInjector;

  private final Provider<PerfectInfoContract.PerfectInfoIView> baseViewProvider;

  private final Provider<PerfectInfoContract.PerfectInfoIModel> baseModelProvider;

  public PerfectInfoPresenter_Factory(
      MembersInjector<PerfectInfoPresenter> perfectInfoPresenterMembersInjector,
      Provider<PerfectInfoContract.PerfectInfoIView> baseViewProvider,
      Provider<PerfectInfoContract.PerfectInfoIModel> baseModelProvider) {
    this.perfectInfoPresenterMembersInjector = perfectInfoPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public PerfectInfoPresenter get() {
    // Each call builds a new presenter and queries the providers again. Members injection follows
    // construction, so injected members are unset during the constructor.
    // Constructor arguments come first. Members are injected into the finished object afterwards,
    // so injected members are still unset inside the PerfectInfoPresenter constructor.
    return MembersInjectors.injectMembers(
        perfectInfoPresenterMembersInjector,
        new PerfectInfoPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static creation helper with the same arguments as the constructor.
   * Static entry point that wraps the three dependencies without resolving any of them yet.
   */
  public static Factory<PerfectInfoPresenter> create(
      MembersInjector<PerfectInfoPresenter> perfectInfoPresenterMembersInjector,
      Provider<PerfectInfoContract.PerfectInfoIView> baseViewProvider,
      Provider<PerfectInfoContract.PerfectInfoIModel> baseModelProvider) {
    return new PerfectInfoPresenter_Factory(
        perfectInfoPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
