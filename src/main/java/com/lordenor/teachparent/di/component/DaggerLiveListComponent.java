/*
 * Supplies a LiveListFragment with its presenter by wiring providers from one LiveListModules
 * instance. The Builder must receive that module before build(). The constructor then runs
 * initialize once and keeps the chain for all later Inject calls. The module yields view and model
 * providers, the presenter factory combines them, and the fragment's members injector draws from
 * the presenter provider.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.LiveListModules;
import com.lordenor.teachparent.di.modules.LiveListModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.LiveListModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.LiveListFragment;
import com.lordenor.teachparent.ui.home.activity.LiveListFragment_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.LiveListConstract;
import com.lordenor.teachparent.ui.home.presenter.LiveListPresenter;
import com.lordenor.teachparent.ui.home.presenter.LiveListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveListComponent implements LiveListComponent {
  private Provider<LiveListPresenter> liveListPresenterProvider;

  private Provider<LiveListConstract.LiveListIView> providerIViewProvider;

  private Provider<LiveListConstract.LiveListIModel> providerIModelProvider;

  private MembersInjector<LiveListFragment> liveListFragmentMembersInjector;

  private DaggerLiveListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set by the ones above it, so the order view, model, presenter,
   * injector cannot change without passing null providers on.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        LiveListModules_ProviderIViewFactory.create(builder.liveListModules);

    this.providerIModelProvider =
        LiveListModules_ProviderIModelFactory.create(builder.liveListModules);

    this.liveListPresenterProvider =
            LiveListPresenter_Factory.create(
                MembersInjectors.<LiveListPresenter>noOp(),
                providerIViewProvider,
                providerIModelProvider);

    this.liveListFragmentMembersInjector =
        LiveListFragment_MembersInjector.create(liveListPresenterProvider);
  }

  @Override
  public void Inject(LiveListFragment fragment) {
    liveListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LiveListModules liveListModules;

    private Builder() {}

    public LiveListComponent build() {
      if (liveListModules == null) {
        throw new IllegalStateException(LiveListModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveListComponent(this);
    }

    public Builder liveListModules(LiveListModules liveListModules) {
      // checkNotNull rejects a null argument at set time, so the null check in build() only fires
      // when this setter was never called.
      this.liveListModules = Preconditions.checkNotNull(liveListModules);
      return this;
    }
  }
}
