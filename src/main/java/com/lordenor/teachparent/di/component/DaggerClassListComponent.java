/*
 * Assembles the class list presenter and injects it into a ClassListFragment rather than an
 * activity. The one required ClassListModules instance supplies both the view and the model
 * providers. The presenter factory combines those two providers, and the fragment's members
 * injector draws from the presenter provider. The only way in is builder(), then
 * classListModules(...), then build(), then Inject(fragment).
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ClassListModules;
import com.lordenor.teachparent.di.modules.ClassListModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.ClassListModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.ClassListFragment;
import com.lordenor.teachparent.ui.home.activity.ClassListFragment_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.ClassListConstract;
import com.lordenor.teachparent.ui.home.presenter.ClassListPresenter;
import com.lordenor.teachparent.ui.home.presenter.ClassListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassListComponent implements ClassListComponent {
  private Provider<ClassListConstract.ClassListIView> providerIViewProvider;

  private Provider<ClassListConstract.ClassListIModel> providerIModelProvider;

  private Provider<ClassListPresenter> classListPresenterProvider;

  private MembersInjector<ClassListFragment> classListFragmentMembersInjector;

  private DaggerClassListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: view and model first, then the presenter that needs
   * both, then the injector that needs the presenter.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        ClassListModules_ProviderIViewFactory.create(builder.classListModules);

    this.providerIModelProvider =
        ClassListModules_ProviderIModelFactory.create(builder.classListModules);

    // The presenter is given noOp, so nothing is injected into its own fields.
    this.classListPresenterProvider =
        ClassListPresenter_Factory.create(
            MembersInjectors.<ClassListPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.classListFragmentMembersInjector =
        ClassListFragment_MembersInjector.create(classListPresenterProvider);
  }

  @Override
  public void Inject(ClassListFragment classListFragment) {
    // Forwards the fragment to the injector, which obtains its presenter from
    // classListPresenterProvider.
    classListFragmentMembersInjector.injectMembers(classListFragment);
  }

  public static final class Builder {
    private ClassListModules classListModules;

    private Builder() {}

    public ClassListComponent build() {
      // Guards against build() being called before any module was supplied, since the setter is
      // the only place the field is set.
      if (classListModules == null) {
        throw new IllegalStateException(ClassListModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassListComponent(this);
    }

    public Builder classListModules(ClassListModules classListModules) {
      // A null module is refused at the setter, so the check in build() only catches the never-set
      // case.
      this.classListModules = Preconditions.checkNotNull(classListModules);
      return this;
    }
  }
}
