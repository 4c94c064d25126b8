/*
 * Creates LiveListPresenter objects for Dagger's object graph. Construction happens in two phases.
 * get() first calls the presenter constructor with a view and a model freshly taken from their
 * providers. It then hands the new presenter to the members injector, which fills any injectable
 * members before the presenter is returned to the caller.
 */
package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.LiveListConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveListPresenter_Factory implements Factory<LiveListPresenter> {
  private final MembersInjector<LiveListPresenter> liveListPresenterMembersInjector;

  /**
   * Asked once per get() call; whatever it returns is passed as the constructor's view argument.
   */
  private final Provider<LiveListConstract.LiveListIView> baseViewProvider;

  private final Provider<LiveListConstract.LiveListIModel> baseModelProvider;

  public LiveListPresenter_Factory(
      MembersInjector<LiveListPresenter> liveListPresenterMembersInjector,
      Provider<LiveListConstract.LiveListIView> baseViewProvider,
      Provider<LiveListConstract.LiveListIModel> baseModelProvider) {
    this.liveListPresenterMembersInjector = liveListPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public LiveListPresenter get() {
    return MembersInjectors.injectMembers(
        liveListPresenterMembersInjector,
        new LiveListPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<LiveListPresenter> create(
      MembersInjector<LiveListPresenter> liveListPresenterMembersInjector,
      Provider<LiveListConstract.LiveListIView> baseViewProvider,
      Provider<LiveListConstract.LiveListIModel> baseModelProvider) {
    return new LiveListPresenter_Factory(
        liveListPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
