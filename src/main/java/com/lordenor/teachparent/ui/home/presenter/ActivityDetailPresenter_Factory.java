/*
 * Builds ActivityDetailPresenter instances as a Dagger Factory. get() takes a view and a model
 * from the two providers, constructs the presenter with them, then runs the members injector on
 * the new instance before returning it. Any field or method injection therefore happens after the
 * constructor. create() wraps the three dependencies in a new factory.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.ActivityDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityDetailPresenter_Factory implements Factory<ActivityDetailPresenter> {

  /**
   * Applied to each presenter only after its constructor has run.
   */
  private final MembersInjector<ActivityDetailPresenter> activityDetailPresenterMembersInjector;

  private final Provider<ActivityDetailContract.ActivityDetailIView> baseViewProvider;

  private final Provider<ActivityDetailContract.ActivityDetailIModel> baseModelProvider;

  public ActivityDetailPresenter_Factory(
      MembersInjector<ActivityDetailPresenter> activityDetailPresenterMembersInjector,
      Provider<ActivityDetailContract.ActivityDetailIView> baseViewProvider,
      Provider<ActivityDetailContract.ActivityDetailIModel> baseModelProvider) {

    this.activityDetailPresenterMembersInjector = activityDetailPresenterMembersInjector;

    this.baseViewProvider = baseViewProvider;

    this.baseModelProvider = baseModelProvider;
  }

  /**
   * Both providers are queried again on every call. Whether two presenters share a view or a model
   * depends on how those providers are scoped.
   */
  @Override
  public ActivityDetailPresenter get() {
    return MembersInjectors.injectMembers(
        activityDetailPresenterMembersInjector,
        new ActivityDetailPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static construction path that only stores the arguments. No dependency is resolved until get()
   * is called.
   */
  public static Factory<ActivityDetailPresenter> create(
      MembersInjector<ActivityDetailPresenter> activityDetailPresenterMembersInjector,
      Provider<ActivityDetailContract.ActivityDetailIView> baseViewProvider,
      Provider<ActivityDetailContract.ActivityDetailIModel> baseModelProvider) {
    return new ActivityDetailPresenter_Factory(
        activityDetailPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }

}
