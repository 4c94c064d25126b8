/*
 * Supplies a FindListPresenter to two targets, FindListFragment and FindListActivity. The Builder
 * collects a FindListModules instance. initialize() derives view and model providers from it,
 * feeds them to a single presenter factory, and builds one members injector for each target from
 * that shared presenter provider. The two Inject() overloads each delegate to their own injector.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FindListModules;
import com.lordenor.teachparent.di.modules.FindListModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.FindListModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.FindListActivity;
import com.lordenor.teachparent.ui.home.activity.FindListActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.activity.FindListFragment;
import com.lordenor.teachparent.ui.home.activity.FindListFragment_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.FindListConstract;
import com.lordenor.teachparent.ui.home.presenter.FindListPresenter;
import com.lordenor.teachparent.ui.home.presenter.FindListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindListComponent implements FindListComponent {
  private Provider<FindListConstract.FindListIView> providerIViewProvider;

  private Provider<FindListConstract.FindListIModel> providerIModelProvider;

  /**
   * Shared by both members injectors; this class adds no caching around it, so each injection gets
   * whatever its get() returns.
   */
  private Provider<FindListPresenter> findListPresenterProvider;

  private MembersInjector<FindListFragment> findListFragmentMembersInjector;

  private MembersInjector<FindListActivity> findListActivityMembersInjector;

  private DaggerFindListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both this field and providerIModelProvider must be set before the presenter factory is
    // created, because it takes their current references.
    this.providerIViewProvider = FindListModules_ProviderIViewFactory.create(builder.findListModules);

    this.providerIModelProvider =
        FindListModules_ProviderIModelFactory.create(builder.findListModules);

    // The no-op members injector leaves the presenter with nothing beyond the two providers passed
    // here.
    this.findListPresenterProvider =
        FindListPresenter_Factory.create(
            MembersInjectors.<FindListPresenter>noOp(), providerIViewProvider, providerIModelProvider);

    // This injector and the activity injector below are both built from findListPresenterProvider,
    // so they must come after it; their order relative to each other does not matter.
    this.findListFragmentMembersInjector =
        FindListFragment_MembersInjector.create(findListPresenterProvider);

    this.findListActivityMembersInjector =
        FindListActivity_MembersInjector.create(findListPresenterProvider);
  }

  /**
   * Overload resolution picks this method or the activity version by the argument's static type.
   */
  @Override
  public void Inject(FindListFragment findListFragment) {
    findListFragmentMembersInjector.injectMembers(findListFragment);
  }

  @Override
  public void Inject(FindListActivity findListActivity) {
    findListActivityMembersInjector.injectMembers(findListActivity);
  }

  public static final class Builder {
    private FindListModules findListModules;

    private Builder() {}

    public FindListComponent build() {
      // build() before findListModules() throws IllegalStateException with
      // "com.lordenor.teachparent.di.modules.FindListModules must be set".
      if (findListModules == null) {
        throw new IllegalStateException(FindListModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindListComponent(this);
    }

    public Builder findListModules(FindListModules findListModules) {
      // Null is rejected here rather than in build().
      this.findListModules = Preconditions.checkNotNull(findListModules);
      return this;
    }
  }
}
