package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.ClassListConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds ClassListPresenter instances as a Dagger Factory. get() takes a view and a model from the
 * providers, constructs the presenter, then runs the members injector on it before returning.
 * create() builds the factory from the same three dependencies.
 */
public final class ClassListPresenter_Factory implements Factory<ClassListPresenter> {

  /**
   * Applied to each presenter after construction.
   */
  private final MembersInjector<ClassListPresenter> classListPresenterMembersInjector;

  private final Provider<ClassListConstract.ClassListIView> baseViewProvider;

  private final Provider<ClassListConstract.ClassListIModel> baseModelProvider;

  public ClassListPresenter_Factory(
      MembersInjector<ClassListPresenter> classListPresenterMembersInjector,
      Provider<ClassListConstract.ClassListIView> baseViewProvider,
      Provider<ClassListConstract.ClassListIModel> baseModelProvider) {

    this.classListPresenterMembersInjector = classListPresenterMembersInjector;

    this.baseViewProvider = baseViewProvider;

    this.baseModelProvider = baseModelProvider;
  }

  /**
   * Both providers are asked again on every call, so sharing depends on their scoping.
   */
  @Override
  public ClassListPresenter get() {
    return MembersInjectors.injectMembers(
        classListPresenterMembersInjector,
        new ClassListPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Only stores the arguments. Nothing is resolved until get().
   */
  public static Factory<ClassListPresenter> create(
      MembersInjector<ClassListPresenter> classListPresenterMembersInjector,
      Provider<ClassListConstract.ClassListIView> baseViewProvider,
      Provider<ClassListConstract.ClassListIModel> baseModelProvider) {
    return new ClassListPresenter_Factory(
        classListPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }

}
