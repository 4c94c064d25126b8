/*
 * Wires a FindSchoolActivity to a FindSchoolPresenter. A FindSchoolModules instance given to the
 * Builder is the single source for the view and model providers. initialize() passes both to the
 * presenter factory, and the resulting provider becomes the input of the activity's members
 * injector. After build(), Inject() runs that injector and nothing in the graph changes.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FindSchoolModules;
import com.lordenor.teachparent.di.modules.FindSchoolModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.FindSchoolModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.login.activity.FindSchoolActivity;
import com.lordenor.teachparent.ui.login.activity.FindSchoolActivity_MembersInjector;
import com.lordenor.teachparent.ui.login.contract.FindSchoolContract;
import com.lordenor.teachparent.ui.login.presenter.FindSchoolPresenter;
import com.lordenor.teachparent.ui.login.presenter.FindSchoolPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindSchoolComponent implements FindSchoolComponent {
  private Provider<FindSchoolContract.FindSchoolIView> providerIViewProvider;

  private Provider<FindSchoolContract.FindSchoolIModel> providerIModelProvider;

  private Provider<FindSchoolPresenter> findSchoolPresenterProvider;

  /**
   * Assigned last in initialize(), since it is created from findSchoolPresenterProvider.
   */
  private MembersInjector<FindSchoolActivity> findSchoolActivityMembersInjector;

  private DaggerFindSchoolComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and model providers both come from builder.findSchoolModules, which build() has
    // already checked is not null.
    this.providerIViewProvider =
        FindSchoolModules_ProviderIViewFactory.create(builder.findSchoolModules);

    this.providerIModelProvider =
        FindSchoolModules_ProviderIModelFactory.create(builder.findSchoolModules);

    // Reads the two provider fields as arguments, so reordering these assignments would pass null;
    // the no-op injector adds nothing after construction.
    this.findSchoolPresenterProvider =
        FindSchoolPresenter_Factory.create(
            MembersInjectors.<FindSchoolPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.findSchoolActivityMembersInjector =
        FindSchoolActivity_MembersInjector.create(findSchoolPresenterProvider);
  }

  @Override
  public void Inject(FindSchoolActivity findSchoolActivity) {
    // Delegates to the injector from initialize(), which obtains the presenter through
    // findSchoolPresenterProvider.
    findSchoolActivityMembersInjector.injectMembers(findSchoolActivity);
  }

  public static final class Builder {
    private FindSchoolModules findSchoolModules;

    private Builder() {}

    public FindSchoolComponent build() {
      if (findSchoolModules == null) {
        // Stops construction when findSchoolModules() was skipped, naming the module's canonical
        // class in the exception.
        throw new IllegalStateException(FindSchoolModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindSchoolComponent(this);
    }

    public Builder findSchoolModules(FindSchoolModules findSchoolModules) {
      // A null module fails here immediately; a later call replaces an earlier one.
      this.findSchoolModules = Preconditions.checkNotNull(findSchoolModules);
      return this;
    }
  }
}
