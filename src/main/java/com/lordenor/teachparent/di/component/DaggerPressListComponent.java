/*
 * Supplies a PressListActivity with its presenter through providers built from one
 * PressListModules instance. build() insists the module was set. The constructor then wires the
 * chain once: the module's view and model providers go into the presenter factory, and its
 * provider goes into the activity's members injector. Inject then fills each activity passed in
 * from that same chain.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.PressListModules;
import com.lordenor.teachparent.di.modules.PressListModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.PressListModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.PressListActivity;
import com.lordenor.teachparent.ui.home.activity.PressListActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.PressListConstract;
import com.lordenor.teachparent.ui.home.presenter.PressListPresenter;
import com.lordenor.teachparent.ui.home.presenter.PressListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), since the constructor is private.
 */
public final class DaggerPressListComponent implements PressListComponent {
  private Provider<PressListPresenter> pressListPresenterProvider;

  private Provider<PressListConstract.PressListIView> providerIViewProvider;

  private Provider<PressListConstract.PressListIModel> providerIModelProvider;

  private MembersInjector<PressListActivity> pressListActivityMembersInjector;

  private DaggerPressListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows the dependencies: both module providers must be assigned before the presenter
   * factory captures them, and the presenter provider before the injector does. No scoping wrapper
   * is applied.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        PressListModules_ProviderIViewFactory.create(builder.pressListModules);

    this.providerIModelProvider =
        PressListModules_ProviderIModelFactory.create(builder.pressListModules);

    this.pressListPresenterProvider =
            PressListPresenter_Factory.create(
                MembersInjectors.<PressListPresenter>noOp(),
                providerIViewProvider,
                providerIModelProvider);

    this.pressListActivityMembersInjector =
        PressListActivity_MembersInjector.create(pressListPresenterProvider);
  }

  @Override
  public void Inject(PressListActivity activity) {
    pressListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PressListModules pressListModules;

    private Builder() {}

    public PressListComponent build() {
      if (pressListModules == null) {
        throw new IllegalStateException(PressListModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerPressListComponent(this);
    }

    public Builder pressListModules(PressListModules pressListModules) {
      // checkNotNull rejects null at set time. Setting the module again replaces the earlier one
      // for the next build().
      this.pressListModules = Preconditions.checkNotNull(pressListModules);
      return this;
    }
  }
}
