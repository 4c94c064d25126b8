/*
 * Supplies a MyFragment with a MyPresenter through providers built from one MyModules instance.
 * build() demands the module. The constructor wires the view and model providers into the
 * presenter factory, and that provider into the fragment's members injector, once per component.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.MyModules;
import com.lordenor.teachparent.di.modules.MyModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.MyModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.my.contract.MyContract;
import com.lordenor.teachparent.ui.my.fragment.MyFragment;
import com.lordenor.teachparent.ui.my.fragment.MyFragment_MembersInjector;
import com.lordenor.teachparent.ui.my.presenter.MyPresenter;
import com.lordenor.teachparent.ui.my.presenter.MyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyComponent implements MyComponent {
  private Provider<MyPresenter> myPresenterProvider;

  private Provider<MyContract.MyIView> providerIViewProvider;

  private Provider<MyContract.MyIModel> providerIModelProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private DaggerMyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is fixed by data flow: the presenter factory captures the view and model providers, and
   * the fragment injector captures the presenter provider, so each must be assigned first.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider = MyModules_ProviderIViewFactory.create(builder.myModules);

    this.providerIModelProvider = MyModules_ProviderIModelFactory.create(builder.myModules);

    this.myPresenterProvider =
        MyPresenter_Factory.create(
            MembersInjectors.<MyPresenter>noOp(), providerIViewProvider, providerIModelProvider);

    this.myFragmentMembersInjector = MyFragment_MembersInjector.create(myPresenterProvider);
  }

  @Override
  public void Inject(MyFragment fragment) {
    myFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MyModules myModules;

    private Builder() {}

    public MyComponent build() {
      if (myModules == null) {
        throw new IllegalStateException(MyModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyComponent(this);
    }

    public Builder myModules(MyModules myModules) {
      // A null argument throws at once from checkNotNull, instead of surfacing later as the "must
      // be set" error.
      this.myModules = Preconditions.checkNotNull(myModules);
      return this;
    }
  }
}
