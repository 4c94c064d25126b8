package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.ActivityHallContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates ActivityHallPresenter objects for Dagger. get() resolves the view and model providers,
 * calls the injectable constructor, and then lets the members injector finish the instance before
 * returning it. create() is the static way to build this factory from the same three dependencies.
 */
public final class ActivityHallPresenter_Factory implements Factory<ActivityHallPresenter> {

  private final MembersInjector<ActivityHallPresenter> activityHallPresenterMembersInjector;

  /**
   * Supplies the view handed to each new presenter.
   */
  private final Provider<ActivityHallContract.ActivityHallIView> baseViewProvider;

  /**
   * Supplies the model that the presenter's paging request is sent to.
   */
  private final Provider<ActivityHallContract.ActivityHallIModel> baseModelProvider;

  public ActivityHallPresenter_Factory(
      MembersInjector<ActivityHallPresenter> activityHallPresenterMembersInjector,
      Provider<ActivityHallContract.ActivityHallIView> baseViewProvider,
      Provider<ActivityHallContract.ActivityHallIModel> baseModelProvider) {

    this.activityHallPresenterMembersInjector = activityHallPresenterMembersInjector;

    this.baseViewProvider = baseViewProvider;

    this.baseModelProvider = baseModelProvider;
  }

  /**
   * Construction comes first, so constructor arguments are present before member injection runs on
   * the result.
   */
  @Override
  public ActivityHallPresenter get() {
    return MembersInjectors.injectMembers(
        activityHallPresenterMembersInjector,
        new ActivityHallPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<ActivityHallPresenter> create(
      MembersInjector<ActivityHallPresenter> activityHallPresenterMembersInjector,
      Provider<ActivityHallContract.ActivityHallIView> baseViewProvider,
      Provider<ActivityHallContract.ActivityHallIModel> baseModelProvider) {
    return new ActivityHallPresenter_Factory(
        activityHallPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }

}
