/*
 * Supplies a MyQuestionActivity with its presenter. One MyQuestionModules instance, set on the
 * Builder, yields view and model providers. The presenter factory combines them, and the
 * activity's members injector uses the resulting provider. build() rejects a missing module, and
 * the constructor wires everything once, so every Inject call on this component shares the same
 * providers.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.MyQuestionModules;
import com.lordenor.teachparent.di.modules.MyQuestionModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.MyQuestionModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.qa.activity.MyQuestionActivity;
import com.lordenor.teachparent.ui.qa.activity.MyQuestionActivity_MembersInjector;
import com.lordenor.teachparent.ui.qa.contract.MyQuestionContract;
import com.lordenor.teachparent.ui.qa.presenter.MyQuestionPresenter;
import com.lordenor.teachparent.ui.qa.presenter.MyQuestionPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyQuestionComponent implements MyQuestionComponent {
  private Provider<MyQuestionPresenter> myQuestionPresenterProvider;

  private Provider<MyQuestionContract.MyQuestionIView> providerIViewProvider;

  private Provider<MyQuestionContract.MyQuestionIModel> providerIModelProvider;

  private MembersInjector<MyQuestionActivity> myQuestionActivityMembersInjector;

  private DaggerMyQuestionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Because no scoping wrapper is applied, the fields hold the
   * plain factory providers.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider = MyQuestionModules_ProviderIViewFactory.create(builder.myQuestionModules);

    this.providerIModelProvider = MyQuestionModules_ProviderIModelFactory.create(builder.myQuestionModules);

    // The noOp injector means nothing is injected into the presenter's own fields; its inputs come
    // only through the two providers passed after it.
    this.myQuestionPresenterProvider =
        MyQuestionPresenter_Factory.create(
            MembersInjectors.<MyQuestionPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.myQuestionActivityMembersInjector =
        MyQuestionActivity_MembersInjector.create(myQuestionPresenterProvider);
  }

  @Override
  public void Inject(MyQuestionActivity activity) {
    myQuestionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyQuestionModules myQuestionModules;

    private Builder() {}

    public MyQuestionComponent build() {
      // Checked at build time, so the failure points at the Builder call site rather than at a
      // later injection.
      if (myQuestionModules == null) {
        throw new IllegalStateException(MyQuestionModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyQuestionComponent(this);
    }

    public Builder myQuestionModules(MyQuestionModules myQuestionModules) {
      this.myQuestionModules = Preconditions.checkNotNull(myQuestionModules);
      return this;
    }
  }
}
