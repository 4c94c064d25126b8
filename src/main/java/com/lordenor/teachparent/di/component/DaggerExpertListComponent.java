/*
 * Sets up the expert list screen so ExpertListActivity can receive its presenter. A single
 * ExpertListModules instance on the Builder produces the view and model providers, which the
 * presenter factory combines. The activity's members injector is then built on top of the
 * presenter provider. The only path is builder(), expertListModules(...), build(), and then Inject
 * per activity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ExpertListModules;
import com.lordenor.teachparent.di.modules.ExpertListModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.ExpertListModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.qa.activity.ExpertListActivity;
import com.lordenor.teachparent.ui.qa.activity.ExpertListActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.contract.ExpertListConstract;
import com.lordenor.teachparent.ui.qa.presenter.ExpertListPresenter;
import com.lordenor.teachparent.ui.qa.presenter.ExpertListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpertListComponent implements ExpertListComponent {
  private Provider<ExpertListConstract.ExpertListIView> providerIViewProvider;

  private Provider<ExpertListConstract.ExpertListIModel> providerIModelProvider;

  private Provider<ExpertListPresenter> expertListPresenterProvider;

  private MembersInjector<ExpertListActivity> expertListActivityMembersInjector;

  private DaggerExpertListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later assignments read earlier fields, so the order view, model, presenter, injector is
   * required to avoid passing null providers.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        ExpertListModules_ProviderIViewFactory.create(builder.expertListModules);

    this.providerIModelProvider =
        ExpertListModules_ProviderIModelFactory.create(builder.expertListModules);

    // Passing noOp leaves the presenter with no member injection. It is built from the view and
    // model providers alone.
    this.expertListPresenterProvider =
        ExpertListPresenter_Factory.create(
            MembersInjectors.<ExpertListPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.expertListActivityMembersInjector =
        ExpertListActivity_MembersInjector.create(expertListPresenterProvider);
  }

  @Override
  public void Inject(ExpertListActivity expertListActivity) {
    // Forwards the activity to the injector, which obtains the presenter through
    // expertListPresenterProvider.
    expertListActivityMembersInjector.injectMembers(expertListActivity);
  }

  public static final class Builder {
    private ExpertListModules expertListModules;

    private Builder() {}

    public ExpertListComponent build() {
      // Building without a module is refused with an IllegalStateException that names
      // ExpertListModules.
      if (expertListModules == null) {
        throw new IllegalStateException(ExpertListModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerExpertListComponent(this);
    }

    public Builder expertListModules(ExpertListModules expertListModules) {
      // checkNotNull stops null at the setter, and a later call replaces any module set before.
      this.expertListModules = Preconditions.checkNotNull(expertListModules);
      return this;
    }
  }
}
