/*
 * Supplies MyPresenter to dependency injection. On every get() it constructs a new presenter from
 * the view and model providers and runs member injection on it before returning it.
 */
package com.lordenor.teachparent.ui.my.presenter;

import com.lordenor.teachparent.ui.my.contract.MyContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> myPresenterMembersInjector;

  private final Provider<MyContract.MyIView> baseViewProvider;

  private final Provider<MyContract.MyIModel> baseModelProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<MyContract.MyIView> baseViewProvider,
      Provider<MyContract.MyIModel> baseModelProvider) {
    this.myPresenterMembersInjector = myPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public MyPresenter get() {
    // Both providers are queried once per call; the member injector runs after the constructor, so
    // injected members are set only once the presenter exists.
    return MembersInjectors.injectMembers(
        myPresenterMembersInjector,
        new MyPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static wrapper around the constructor that takes the same three arguments.
   */
  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<MyContract.MyIView> baseViewProvider,
      Provider<MyContract.MyIModel> baseModelProvider) {
    return new MyPresenter_Factory(myPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
