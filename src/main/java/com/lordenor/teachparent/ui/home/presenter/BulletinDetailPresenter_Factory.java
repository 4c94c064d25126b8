package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.BulletinDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies BulletinDetailPresenter objects to Dagger. get() pulls a view and a model from the
 * providers, passes them to the injectable constructor, and then runs member injection on the
 * created presenter before returning it. create() builds a factory from the members injector and
 * the two providers without resolving anything yet.
 */
public final class BulletinDetailPresenter_Factory implements Factory<BulletinDetailPresenter> {

  /**
   * Finishes each presenter once it has been constructed.
   */
  private final MembersInjector<BulletinDetailPresenter> bulletinDetailPresenterMembersInjector;

  private final Provider<BulletinDetailContract.BulletinDetailIView> baseViewProvider;

  /**
   * Provides the model whose getBulletinById the presenter calls.
   */
  private final Provider<BulletinDetailContract.BulletinDetailIModel> baseModelProvider;

  public BulletinDetailPresenter_Factory(
      MembersInjector<BulletinDetailPresenter> bulletinDetailPresenterMembersInjector,
      Provider<BulletinDetailContract.BulletinDetailIView> baseViewProvider,
      Provider<BulletinDetailContract.BulletinDetailIModel> baseModelProvider) {

    this.bulletinDetailPresenterMembersInjector = bulletinDetailPresenterMembersInjector;

    this.baseViewProvider = baseViewProvider;

    this.baseModelProvider = baseModelProvider;
  }

  /**
   * The providers are consulted anew on each call, so reuse of the view or model depends on their
   * scoping.
   */
  @Override
  public BulletinDetailPresenter get() {
    return MembersInjectors.injectMembers(
        bulletinDetailPresenterMembersInjector,
        new BulletinDetailPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<BulletinDetailPresenter> create(
      MembersInjector<BulletinDetailPresenter> bulletinDetailPresenterMembersInjector,
      Provider<BulletinDetailContract.BulletinDetailIView> baseViewProvider,
      Provider<BulletinDetailContract.BulletinDetailIModel> baseModelProvider) {
    return new BulletinDetailPresenter_Factory(
        bulletinDetailPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
