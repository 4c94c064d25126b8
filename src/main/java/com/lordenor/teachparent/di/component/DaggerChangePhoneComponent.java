/*
 * Builds the object graph for the phone-change screen from a single ChangePhoneModules instance.
 * initialize derives view and model providers from that module and passes both into the presenter
 * factory. It then wraps the resulting presenter provider in a members injector for
 * ChangePhoneActivity. Use builder(), set the module, build(), and call Inject once per activity
 * instance.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ChangePhoneModules;
import com.lordenor.teachparent.di.modules.ChangePhoneModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.ChangePhoneModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.my.activity.ChangePhoneActivity;
import com.lordenor.teachparent.ui.my.activity.ChangePhoneActivity_MembersInjector;
import com.lordenor.teachparent.ui.my.contract.ChangePhoneConstract;
import com.lordenor.teachparent.ui.my.presenter.ChangePhonePresenter;
import com.lordenor.teachparent.ui.my.presenter.ChangePhonePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePhoneComponent implements ChangePhoneComponent {
  private Provider<ChangePhoneConstract.ChangePhoneIView> providerIViewProvider;

  private Provider<ChangePhoneConstract.ChangePhoneIModel> providerIModelProvider;

  private Provider<ChangePhonePresenter> changePhonePresenterProvider;

  private MembersInjector<ChangePhoneActivity> changePhoneActivityMembersInjector;

  private DaggerChangePhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step consumes the provider fields assigned before it, so the assignment order cannot be
   * rearranged without passing null into a factory.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        ChangePhoneModules_ProviderIViewFactory.create(builder.changePhoneModules);

    this.providerIModelProvider =
        ChangePhoneModules_ProviderIModelFactory.create(builder.changePhoneModules);

    // No member injection is applied to the presenter itself because of noOp. Its only
    // dependencies are the view and model providers.
    this.changePhonePresenterProvider =
        ChangePhonePresenter_Factory.create(
            MembersInjectors.<ChangePhonePresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.changePhoneActivityMembersInjector =
        ChangePhoneActivity_MembersInjector.create(changePhonePresenterProvider);
  }

  @Override
  public void Inject(ChangePhoneActivity changePhoneActivity) {
    // Inject does nothing beyond handing the activity to the injector created during initialize.
    changePhoneActivityMembersInjector.injectMembers(changePhoneActivity);
  }

  public static final class Builder {
    private ChangePhoneModules changePhoneModules;

    private Builder() {}

    public ChangePhoneComponent build() {
      // The module is mandatory, so building without ever calling changePhoneModules fails here
      // with an IllegalStateException naming the module class.
      if (changePhoneModules == null) {
        throw new IllegalStateException(
            ChangePhoneModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePhoneComponent(this);
    }

    public Builder changePhoneModules(ChangePhoneModules changePhoneModules) {
      // Rejects null immediately. Repeated calls keep only the last module passed.
      this.changePhoneModules = Preconditions.checkNotNull(changePhoneModules);
      return this;
    }
  }
}
