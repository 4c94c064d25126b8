/*
 * Connects a FindDetailActivity to a FindDetailPresenter. The Builder supplies a FindDetailModules
 * instance. initialize() creates a view provider and a model provider from it, the latter through
 * FindDetailModules_ProviderModelFactory. Both go into the presenter factory, whose provider backs
 * the activity's members injector, and Inject() applies that injector.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FindDetailModules;
import com.lordenor.teachparent.di.modules.FindDetailModules_ProviderIViewFactory;
import com.lordenor.teachparent.di.modules.FindDetailModules_ProviderModelFactory;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.FindDetailContract;
import com.lordenor.teachparent.ui.home.presenter.FindDetailPresenter;
import com.lordenor.teachparent.ui.home.presenter.FindDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindDetailComponent implements FindDetailComponent {
  private Provider<FindDetailContract.FindDetailIView> providerIViewProvider;

  /**
   * Typed as the FindDetailIModel contract and filled from the module's model factory; it feeds
   * only the presenter factory.
   */
  private Provider<FindDetailContract.FindDetailIModel> providerModelProvider;

  private Provider<FindDetailPresenter> findDetailPresenterProvider;

  /**
   * The only field Inject() uses; every other field exists to build this one.
   */
  private MembersInjector<FindDetailActivity> findDetailActivityMembersInjector;

  private DaggerFindDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must come before the presenter factory call below, which reads this field and
    // providerModelProvider as arguments.
    this.providerIViewProvider =
        FindDetailModules_ProviderIViewFactory.create(builder.findDetailModules);

    this.providerModelProvider =
        FindDetailModules_ProviderModelFactory.create(builder.findDetailModules);

    // The no-op members injector means no further injection happens on the presenter after the
    // factory builds it.
    this.findDetailPresenterProvider =
        FindDetailPresenter_Factory.create(
            MembersInjectors.<FindDetailPresenter>noOp(), providerIViewProvider, providerModelProvider);

    this.findDetailActivityMembersInjector =
        FindDetailActivity_MembersInjector.create(findDetailPresenterProvider);
  }

  @Override
  public void Inject(FindDetailActivity findDetailActivity) {
    findDetailActivityMembersInjector.injectMembers(findDetailActivity);
  }

  public static final class Builder {
    private FindDetailModules findDetailModules;

    private Builder() {}

    public FindDetailComponent build() {
      // Reached when findDetailModules() was never called; the message carries the module's
      // canonical class name so the missing piece is named.
      if (findDetailModules == null) {
        throw new IllegalStateException(FindDetailModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindDetailComponent(this);
    }

    public Builder findDetailModules(FindDetailModules findDetailModules) {
      // Passing null fails here at once.
      this.findDetailModules = Preconditions.checkNotNull(findDetailModules);
      return this;
    }
  }
}
