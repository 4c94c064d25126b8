package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.BulletinDetailModules;
import com.lordenor.teachparent.di.modules.BulletinDetailModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.BulletinDetailModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.BulletinDetailActivity;
import com.lordenor.teachparent.ui.home.activity.BulletinDetailActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.BulletinDetailContract;
import com.lordenor.teachparent.ui.home.presenter.BulletinDetailPresenter;
import com.lordenor.teachparent.ui.home.presenter.BulletinDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles the chain that injects a BulletinDetailActivity. Builder holds one
 * BulletinDetailModules instance, which backs both the view and the model providers.
 * BulletinDetailPresenter_Factory builds presenters from those two providers, and the activity's
 * members injector receives that presenter provider. Inject simply runs this injector on the given
 * activity, so it relies on the constructor having completed initialize.
 */
public final class DaggerBulletinDetailComponent implements BulletinDetailComponent {
  private Provider<BulletinDetailContract.BulletinDetailIView> providerIViewProvider;

  private Provider<BulletinDetailContract.BulletinDetailIModel> providerIModelProvider;

  /**
   * Holds the factory directly with no caching wrapper, so each get() reaches the factory again
   * instead of returning an earlier presenter.
   */
  private Provider<BulletinDetailPresenter> bulletinDetailPresenterProvider;

  private MembersInjector<BulletinDetailActivity> bulletinDetailActivityMembersInjector;

  private DaggerBulletinDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is significant. create receives the current field values, so building the
   * presenter factory before the view and model providers would give it null providers.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        BulletinDetailModules_ProviderIViewFactory.create(builder.bulletinDetailModules);

    this.providerIModelProvider =
        BulletinDetailModules_ProviderIModelFactory.create(builder.bulletinDetailModules);

    // The no-op members injector means the presenter gets no injection after construction beyond
    // its view and model arguments.
    this.bulletinDetailPresenterProvider =
        BulletinDetailPresenter_Factory.create(
            MembersInjectors.<BulletinDetailPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.bulletinDetailActivityMembersInjector =
        BulletinDetailActivity_MembersInjector.create(bulletinDetailPresenterProvider);
  }

  @Override
  public void Inject(BulletinDetailActivity bulletinDetailActivity) {
    bulletinDetailActivityMembersInjector.injectMembers(bulletinDetailActivity);
  }

  public static final class Builder {
    private BulletinDetailModules bulletinDetailModules;

    private Builder() {}

    public BulletinDetailComponent build() {
      // Example: build() with no bulletinDetailModules(...) call throws IllegalStateException with
      // "com.lordenor.teachparent.di.modules.BulletinDetailModules must be set".
      if (bulletinDetailModules == null) {
        throw new IllegalStateException(
            BulletinDetailModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerBulletinDetailComponent(this);
    }

    public Builder bulletinDetailModules(BulletinDetailModules bulletinDetailModules) {
      // A null argument throws NullPointerException here instead of in build. Calling it again
      // replaces the earlier module, and the return of this allows chaining.
      this.bulletinDetailModules = Preconditions.checkNotNull(bulletinDetailModules);
      return this;
    }
  }
}
