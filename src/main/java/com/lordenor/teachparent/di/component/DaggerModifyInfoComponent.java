/*
 * Supplies two screens, ModifyInfoActivity and ChangeInfoActivity, with the same kind of presenter
 * through providers built from one ModifyInfoModules instance. The Builder must receive the module
 * before build(). The constructor then wires one view provider, one model provider and one
 * presenter provider, and hands that presenter provider to one members injector per activity type.
 * The argument's declared type decides which Inject overload runs.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ModifyInfoModules;
import com.lordenor.teachparent.di.modules.ModifyInfoModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.ModifyInfoModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.my.activity.ChangeInfoActivity;
import com.lordenor.teachparent.ui.my.activity.ChangeInfoActivity_MembersInjector;
import com.lordenor.teachparent.ui.my.activity.ModifyInfoActivity;
import com.lordenor.teachparent.ui.my.activity.ModifyInfoActivity_MembersInjector;
import com.lordenor.teachparent.ui.my.contract.ModifyInfoConstract;
import com.lordenor.teachparent.ui.my.presenter.ModifyInfoPresenter;
import com.lordenor.teachparent.ui.my.presenter.ModifyInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerModifyInfoComponent implements ModifyInfoComponent {
  private Provider<ModifyInfoPresenter> modifyInfoPresenterProvider;

  private Provider<ModifyInfoConstract.ModifyInfoIView> providerIViewProvider;

  private Provider<ModifyInfoConstract.ModifyInfoIModel> providerIModelProvider;

  /**
   * There is one injector per activity type. The two differ only in the activity class they fill,
   * and both share the presenter provider.
   */
  private MembersInjector<ModifyInfoActivity> modifyInfoActivityMembersInjector;

  private MembersInjector<ChangeInfoActivity> changeInfoActivityMembersInjector;

  private DaggerModifyInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both activity injectors are created last because each needs the presenter provider, which in
   * turn needs the view and model providers to be assigned first.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        ModifyInfoModules_ProviderIViewFactory.create(builder.modifyInfoModules);

    this.providerIModelProvider =
        ModifyInfoModules_ProviderIModelFactory.create(builder.modifyInfoModules);

    this.modifyInfoPresenterProvider =
        ModifyInfoPresenter_Factory.create(
            MembersInjectors.<ModifyInfoPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    // Both screens get presenters from the same view and model providers, so a change to the
    // module's provider methods affects both.
    this.modifyInfoActivityMembersInjector =
        ModifyInfoActivity_MembersInjector.create(modifyInfoPresenterProvider);

    this.changeInfoActivityMembersInjector =
        ChangeInfoActivity_MembersInjector.create(modifyInfoPresenterProvider);
  }

  @Override
  public void Inject(ModifyInfoActivity activity) {
    modifyInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * This overload is chosen at compile time by the declared argument type and uses the
   * ChangeInfoActivity injector, not the ModifyInfoActivity one.
   */
  @Override
  public void Inject(ChangeInfoActivity activity) {
    changeInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ModifyInfoModules modifyInfoModules;

    private Builder() {}

    public ModifyInfoComponent build() {
      // Without a module no provider could be created, so build() stops with an
      // IllegalStateException that names the missing class.
      if (modifyInfoModules == null) {
        throw new IllegalStateException(ModifyInfoModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyInfoComponent(this);
    }

    public Builder modifyInfoModules(ModifyInfoModules modifyInfoModules) {
      this.modifyInfoModules = Preconditions.checkNotNull(modifyInfoModules);
      return this;
    }
  }
}
