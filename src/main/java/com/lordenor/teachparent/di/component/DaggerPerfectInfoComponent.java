/*
 * Supplies a PerfectInfoActivity with its presenter through providers built from one
 * PerfectInfoModules instance. Callers create a Builder via builder(), pass the module, and call
 * build(), which throws if the module was never set. The constructor then wires the chain once.
 * The module's view and model providers go into the presenter factory, and that factory's provider
 * is handed to the activity's members injector used by Inject.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.PerfectInfoModules;
import com.lordenor.teachparent.di.modules.PerfectInfoModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.PerfectInfoModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.login.activity.PerfectInfoActivity;
import com.lordenor.teachparent.ui.login.activity.PerfectInfoActivity_MembersInjector;
import com.lordenor.teachparent.ui.login.contract.PerfectInfoContract;
import com.lordenor.teachparent.ui.login.presenter.PerfectInfoPresenter;
import com.lordenor.teachparent.ui.login.presenter.PerfectInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPerfectInfoComponent implements PerfectInfoComponent {
  private Provider<PerfectInfoPresenter> perfectInfoPresenterProvider;

  private Provider<PerfectInfoContract.PerfectInfoIView> providerIViewProvider;

  private Provider<PerfectInfoContract.PerfectInfoIModel> providerIModelProvider;

  private MembersInjector<PerfectInfoActivity> perfectInfoActivityMembersInjector;

  private DaggerPerfectInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step captures fields set by the earlier ones, so reordering would hand null providers
   * onward. The builder is read only here, for its module.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        PerfectInfoModules_ProviderIViewFactory.create(builder.perfectInfoModules);

    this.providerIModelProvider =
        PerfectInfoModules_ProviderIModelFactory.create(builder.perfectInfoModules);

    this.perfectInfoPresenterProvider =
        PerfectInfoPresenter_Factory.create(
            MembersInjectors.<PerfectInfoPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.perfectInfoActivityMembersInjector =
        PerfectInfoActivity_MembersInjector.create(perfectInfoPresenterProvider);
  }

  /**
   * Uses the chain fixed at construction. Each call fills only the activity passed in and keeps no
   * reference to it.
   */
  @Override
  public void Inject(PerfectInfoActivity activity) {
    perfectInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PerfectInfoModules perfectInfoModules;

    private Builder() {}

    public PerfectInfoComponent build() {
      if (perfectInfoModules == null) {
        throw new IllegalStateException(PerfectInfoModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerPerfectInfoComponent(this);
    }

    public Builder perfectInfoModules(PerfectInfoModules perfectInfoModules) {
      // Returns this so calls chain as builder().perfectInfoModules(m).build(). A null module
      // throws here from checkNotNull.
      this.perfectInfoModules = Preconditions.checkNotNull(perfectInfoModules);
      return this;
    }
  }
}
