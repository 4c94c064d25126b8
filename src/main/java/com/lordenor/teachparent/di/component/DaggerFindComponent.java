/*
 * Injects a FindPresenter into a BrowseFindFragment. The Builder holds a FindModules instance, and
 * initialize() derives view and model providers from it. Those providers are passed to the
 * FindPresenter factory, whose provider backs the fragment's members injector. Inject() hands the
 * fragment to that injector.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FindModules;
import com.lordenor.teachparent.di.modules.FindModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.FindModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.my.activity.BrowseFindFragment;
import com.lordenor.teachparent.ui.my.activity.BrowseFindFragment_MembersInjector;
import com.lordenor.teachparent.ui.my.contract.FindContract;
import com.lordenor.teachparent.ui.my.presenter.FindPresenter;
import com.lordenor.teachparent.ui.my.presenter.FindPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindComponent implements FindComponent {
  private Provider<FindContract.FindIView> providerIViewProvider;

  private Provider<FindContract.FindIModel> providerIModelProvider;

  private Provider<FindPresenter> findPresenterProvider;

  private MembersInjector<BrowseFindFragment> browseFindFragmentMembersInjector;

  private DaggerFindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Set before the presenter factory, which takes this reference when it is created just below.
    this.providerIViewProvider = FindModules_ProviderIViewFactory.create(builder.findModules);

    this.providerIModelProvider = FindModules_ProviderIModelFactory.create(builder.findModules);

    // The no-op members injector leaves the presenter with only what the factory passes in: the
    // view and model providers.
    this.findPresenterProvider =
        FindPresenter_Factory.create(
            MembersInjectors.<FindPresenter>noOp(), providerIViewProvider, providerIModelProvider);

    // Depends on findPresenterProvider, so it must be assigned after it.
    this.browseFindFragmentMembersInjector =
        BrowseFindFragment_MembersInjector.create(findPresenterProvider);
  }

  @Override
  public void Inject(BrowseFindFragment browseFindFragment) {
    // Uses only the injector prepared in initialize(); no provider is built or changed here.
    browseFindFragmentMembersInjector.injectMembers(browseFindFragment);
  }

  public static final class Builder {
    private FindModules findModules;

    private Builder() {}

    public FindComponent build() {
      // Missing module gives
      // IllegalStateException("com.lordenor.teachparent.di.modules.FindModules must be set").
      if (findModules == null) {
        throw new IllegalStateException(FindModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindComponent(this);
    }

    public Builder findModules(FindModules findModules) {
      // Null is refused here, so the null check in build() catches only a skipped setter.
      this.findModules = Preconditions.checkNotNull(findModules);
      return this;
    }
  }
}
