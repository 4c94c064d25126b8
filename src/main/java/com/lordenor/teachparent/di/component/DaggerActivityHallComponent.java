package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ActivityHallModules;
import com.lordenor.teachparent.di.modules.ActivityHallModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.ActivityHallModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.ActivityHallActivity;
import com.lordenor.teachparent.ui.home.activity.ActivityHallActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.ActivityHallContract;
import com.lordenor.teachparent.ui.home.presenter.ActivityHallPresenter;
import com.lordenor.teachparent.ui.home.presenter.ActivityHallPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles the chain that injects an ActivityHallActivity. The single ActivityHallModules
 * instance held by Builder backs both the view and the model providers.
 * ActivityHallPresenter_Factory combines those two providers, and the activity's members injector
 * receives the resulting presenter provider. Inject is valid only on a component returned by
 * Builder.build.
 */
public final class DaggerActivityHallComponent implements ActivityHallComponent {
  private Provider<ActivityHallContract.ActivityHallIView> providerIViewProvider;

  private Provider<ActivityHallContract.ActivityHallIModel> providerIModelProvider;

  /**
   * Holds the bare factory with no caching, so repeated get() calls do not share one presenter
   * instance.
   */
  private Provider<ActivityHallPresenter> activityHallPresenterProvider;

  private MembersInjector<ActivityHallActivity> activityHallActivityMembersInjector;

  private DaggerActivityHallComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and model providers must be assigned before the presenter factory is created. The
   * factory captures the field values at creation time, and a reversed order would hand it null.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        ActivityHallModules_ProviderIViewFactory.create(builder.activityHallModules);

    this.providerIModelProvider =
        ActivityHallModules_ProviderIModelFactory.create(builder.activityHallModules);

    // The no-op members injector leaves the presenter with no injection beyond its constructor
    // arguments.
    this.activityHallPresenterProvider =
        ActivityHallPresenter_Factory.create(
            MembersInjectors.<ActivityHallPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.activityHallActivityMembersInjector =
        ActivityHallActivity_MembersInjector.create(activityHallPresenterProvider);
  }

  @Override
  public void Inject(ActivityHallActivity activityHallActivity) {
    activityHallActivityMembersInjector.injectMembers(activityHallActivity);
  }

  public static final class Builder {
    private ActivityHallModules activityHallModules;

    private Builder() {}

    public ActivityHallComponent build() {
      // Fails early, before any provider is wired. Without an activityHallModules(...) call, the
      // message names com.lordenor.teachparent.di.modules.ActivityHallModules.
      if (activityHallModules == null) {
        throw new IllegalStateException(
            ActivityHallModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityHallComponent(this);
    }

    public Builder activityHallModules(ActivityHallModules activityHallModules) {
      // checkNotNull throws NullPointerException at once for null. A second call overwrites the
      // first module.
      this.activityHallModules = Preconditions.checkNotNull(activityHallModules);
      return this;
    }
  }
}
