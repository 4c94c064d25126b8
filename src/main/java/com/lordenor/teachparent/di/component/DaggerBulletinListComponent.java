/*
 * Wires the bulletin list screen together. A Builder holds one BulletinListModules instance, and
 * the component's constructor turns that module into view and model providers. Those providers
 * feed the presenter factory, and the presenter provider is wrapped in a members injector for the
 * activity. Callers must go through builder(), set the module, call build(), and then pass each
 * BulletinListActivity to Inject.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.BulletinListModules;
import com.lordenor.teachparent.di.modules.BulletinListModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.BulletinListModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.BulletinListActivity;
import com.lordenor.teachparent.ui.home.activity.BulletinListActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.BulletinListConstract;
import com.lordenor.teachparent.ui.home.presenter.BulletinListPresenter;
import com.lordenor.teachparent.ui.home.presenter.BulletinListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBulletinListComponent implements BulletinListComponent {
  private Provider<BulletinListConstract.BulletinListIView> providerIViewProvider;

  private Provider<BulletinListConstract.BulletinListIModel> providerIModelProvider;

  private Provider<BulletinListPresenter> bulletinListPresenterProvider;

  private MembersInjector<BulletinListActivity> bulletinListActivityMembersInjector;

  private DaggerBulletinListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each assignment reads fields set by the lines above it. Moving the
   * presenter or injector line up would hand null providers to their factories.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        BulletinListModules_ProviderIViewFactory.create(builder.bulletinListModules);

    this.providerIModelProvider =
        BulletinListModules_ProviderIModelFactory.create(builder.bulletinListModules);

    // The noOp injector means the presenter gets its view and model only through the two
    // providers, with no member injection of its own.
    this.bulletinListPresenterProvider =
        BulletinListPresenter_Factory.create(
            MembersInjectors.<BulletinListPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.bulletinListActivityMembersInjector =
        BulletinListActivity_MembersInjector.create(bulletinListPresenterProvider);
  }

  @Override
  public void Inject(BulletinListActivity bulletinListActivity) {
    // Delegates entirely to the injector built in initialize, so the activity's members are filled
    // from bulletinListPresenterProvider at the moment of the call.
    bulletinListActivityMembersInjector.injectMembers(bulletinListActivity);
  }

  public static final class Builder {
    private BulletinListModules bulletinListModules;

    private Builder() {}

    public BulletinListComponent build() {
      // Checked here because the setter only rejects null arguments, and a builder whose setter
      // was never called still holds a null module.
      if (bulletinListModules == null) {
        throw new IllegalStateException(
            BulletinListModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerBulletinListComponent(this);
    }

    public Builder bulletinListModules(BulletinListModules bulletinListModules) {
      // A null argument fails at once through checkNotNull. Calling the setter a second time
      // replaces the first module.
      this.bulletinListModules = Preconditions.checkNotNull(bulletinListModules);
      return this;
    }
  }
}
