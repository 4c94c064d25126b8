/*
 * Wires the objects that inject an ActivityDetailActivity. Builder collects one
 * ActivityDetailModules instance and build refuses to go on without it. The constructor then runs
 * initialize once: the module backs the view and model providers, which feed the presenter
 * factory, and that presenter provider goes into the activity's members injector. Each Inject call
 * pulls a presenter through this chain.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ActivityDetailModules;
import com.lordenor.teachparent.di.modules.ActivityDetailModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.ActivityDetailModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.ActivityDetailActivity;
import com.lordenor.teachparent.ui.home.activity.ActivityDetailActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.ActivityDetailContract;
import com.lordenor.teachparent.ui.home.presenter.ActivityDetailPresenter;
import com.lordenor.teachparent.ui.home.presenter.ActivityDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityDetailComponent implements ActivityDetailComponent {
  private Provider<ActivityDetailContract.ActivityDetailIView> providerIViewProvider;

  private Provider<ActivityDetailContract.ActivityDetailIModel> providerIModelProvider;

  /**
   * This field holds the factory itself with no caching wrapper, so each get() asks the factory
   * again instead of reusing an earlier presenter.
   */
  private Provider<ActivityDetailPresenter> activityDetailPresenterProvider;

  private MembersInjector<ActivityDetailActivity> activityDetailActivityMembersInjector;

  private DaggerActivityDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order because create receives the fields' current values; creating
   * the presenter factory before the view and model providers would pass it nulls.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        ActivityDetailModules_ProviderIViewFactory.create(builder.activityDetailModules);

    this.providerIModelProvider =
        ActivityDetailModules_ProviderIModelFactory.create(builder.activityDetailModules);

    // The no-op members injector means nothing is injected into the presenter's fields or methods
    // after construction; it depends only on the view and model passed to its constructor.
    this.activityDetailPresenterProvider =
        ActivityDetailPresenter_Factory.create(
            MembersInjectors.<ActivityDetailPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.activityDetailActivityMembersInjector =
        ActivityDetailActivity_MembersInjector.create(activityDetailPresenterProvider);
  }

  @Override
  public void Inject(ActivityDetailActivity activityDetailActivity) {
    activityDetailActivityMembersInjector.injectMembers(activityDetailActivity);
  }

  public static final class Builder {
    private ActivityDetailModules activityDetailModules;

    private Builder() {}

    public ActivityDetailComponent build() {
      // Example: calling build() without a prior activityDetailModules(...) call throws
      // IllegalStateException with the message
      // "com.lordenor.teachparent.di.modules.ActivityDetailModules must be set".
      if (activityDetailModules == null) {
        throw new IllegalStateException(
            ActivityDetailModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityDetailComponent(this);
    }

    public Builder activityDetailModules(ActivityDetailModules activityDetailModules) {
      // A null argument fails here with NullPointerException instead of later in build. Calling
      // this again replaces the earlier module.
      this.activityDetailModules = Preconditions.checkNotNull(activityDetailModules);
      return this;
    }
  }
}
