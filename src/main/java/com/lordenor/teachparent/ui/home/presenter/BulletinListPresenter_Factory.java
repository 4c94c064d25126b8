package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.BulletinListConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates BulletinListPresenter instances for Dagger. get() resolves the view and the model from
 * the providers, constructs the presenter with them, and passes the result through the members
 * injector before returning it. create() is the static way to build this factory from the same
 * three dependencies.
 */
public final class BulletinListPresenter_Factory implements Factory<BulletinListPresenter> {

  private final MembersInjector<BulletinListPresenter> bulletinListPresenterMembersInjector;

  /**
   * Provides the list view that receives page results.
   */
  private final Provider<BulletinListConstract.BulletinListIView> baseViewProvider;

  private final Provider<BulletinListConstract.BulletinListIModel> baseModelProvider;

  public BulletinListPresenter_Factory(
      MembersInjector<BulletinListPresenter> bulletinListPresenterMembersInjector,
      Provider<BulletinListConstract.BulletinListIView> baseViewProvider,
      Provider<BulletinListConstract.BulletinListIModel> baseModelProvider) {

    this.bulletinListPresenterMembersInjector = bulletinListPresenterMembersInjector;

    this.baseViewProvider = baseViewProvider;

    this.baseModelProvider = baseModelProvider;
  }

  /**
   * Member injection runs on the fully constructed presenter, and the same instance is returned.
   */
  @Override
  public BulletinListPresenter get() {
    return MembersInjectors.injectMembers(
        bulletinListPresenterMembersInjector,
        new BulletinListPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Stores the dependencies only. The providers are not called until get().
   */
  public static Factory<BulletinListPresenter> create(
      MembersInjector<BulletinListPresenter> bulletinListPresenterMembersInjector,
      Provider<BulletinListConstract.BulletinListIView> baseViewProvider,
      Provider<BulletinListConstract.BulletinListIModel> baseModelProvider) {
    return new BulletinListPresenter_Factory(
        bulletinListPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
