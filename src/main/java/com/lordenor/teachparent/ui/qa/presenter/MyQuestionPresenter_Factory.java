/*
 * Provides MyQuestionPresenter instances. The three collaborators arrive through the constructor
 * or the static create method and are kept in final fields. On each get the view and model
 * providers are queried, and a new presenter is constructed from their values. That presenter is
 * passed through the members injector, which returns it after injecting its members.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.teachparent.ui.qa.contract.MyQuestionContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyQuestionPresenter_Factory implements Factory<MyQuestionPresenter> {
  private final MembersInjector<MyQuestionPresenter> myQuestionPresenterMembersInjector;

  private final Provider<MyQuestionContract.MyQuestionIView> baseViewProvider;

  private final Provider<MyQuestionContract.MyQuestionIModel> baseModelProvider;

  public MyQuestionPresenter_Factory(
      MembersInjector<MyQuestionPresenter> myQuestionPresenterMembersInjector,
      Provider<MyQuestionContract.MyQuestionIView> baseViewProvider,
      Provider<MyQuestionContract.MyQuestionIModel> baseModelProvider) {
    this.myQuestionPresenterMembersInjector = myQuestionPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public MyQuestionPresenter get() {
    // Provider values are read here rather than in the constructor, so each presenter gets
    // whatever the providers yield at the moment get is called.
    return MembersInjectors.injectMembers(
        myQuestionPresenterMembersInjector,
        new MyQuestionPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<MyQuestionPresenter> create(
      MembersInjector<MyQuestionPresenter> myQuestionPresenterMembersInjector,
      Provider<MyQuestionContract.MyQuestionIView> baseViewProvider,
      Provider<MyQuestionContract.MyQuestionIModel> baseModelProvider) {
    return new MyQuestionPresenter_Factory(
        myQuestionPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
