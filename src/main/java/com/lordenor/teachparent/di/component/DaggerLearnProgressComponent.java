/*
 * Supplies a LearnProgressActivity with its presenter through a provider chain built from one
 * LearnProgressModules instance. The Builder collects that module, build() rejects a missing one,
 * and the constructor wires the chain once, so every Inject call reuses it. The module's view and
 * model providers feed the presenter factory, and that factory's provider feeds the activity's
 * members injector.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.LearnProgressModules;
import com.lordenor.teachparent.di.modules.LearnProgressModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.LearnProgressModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.my.activity.LearnProgressActivity;
import com.lordenor.teachparent.ui.my.activity.LearnProgressActivity_MembersInjector;
import com.lordenor.teachparent.ui.my.contract.LearnProgressConstract;
import com.lordenor.teachparent.ui.my.presenter.LearnProgressPresenter;
import com.lordenor.teachparent.ui.my.presenter.LearnProgressPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnProgressComponent implements LearnProgressComponent {
  private Provider<LearnProgressPresenter> learnProgressPresenterProvider;

  private Provider<LearnProgressConstract.LearnProgressIView> providerIViewProvider;

  private Provider<LearnProgressConstract.LearnProgressIModel> providerIModelProvider;

  private MembersInjector<LearnProgressActivity> learnProgressActivityMembersInjector;

  private DaggerLearnProgressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before the next step captures it, or a null
   * would be passed along. No scoping wrapper is added, so each get() goes straight to the
   * factory.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        LearnProgressModules_ProviderIViewFactory.create(builder.learnProgressModules);

    this.providerIModelProvider =
        LearnProgressModules_ProviderIModelFactory.create(builder.learnProgressModules);

    // The noOp injector adds no field injection to the presenter after it is built from the view
    // and model providers.
    this.learnProgressPresenterProvider =
            LearnProgressPresenter_Factory.create(
                MembersInjectors.<LearnProgressPresenter>noOp(),
                providerIViewProvider,
                providerIModelProvider);

    this.learnProgressActivityMembersInjector =
        LearnProgressActivity_MembersInjector.create(learnProgressPresenterProvider);
  }

  @Override
  public void Inject(LearnProgressActivity activity) {
    learnProgressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LearnProgressModules learnProgressModules;

    private Builder() {}

    public LearnProgressComponent build() {
      // A Builder whose setter was never called fails here, with the module class named in the
      // message, instead of passing a null module into initialize.
      if (learnProgressModules == null) {
        throw new IllegalStateException(LearnProgressModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearnProgressComponent(this);
    }

    public Builder learnProgressModules(LearnProgressModules learnProgressModules) {
      this.learnProgressModules = Preconditions.checkNotNull(learnProgressModules);
      return this;
    }
  }
}
