/*
 * Creates QAPresenter instances for Dagger. get obtains a view and a model from the stored
 * providers and constructs a new presenter with them. It then passes the presenter through the
 * members injector, which returns it once member injection is done.
 */
package com.lordenor.teachparent.ui.qa.presenter;

import com.lordenor.teachparent.ui.qa.contract.QAConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QAPresenter_Factory implements Factory<QAPresenter> {
  private final MembersInjector<QAPresenter> qAPresenterMembersInjector;

  private final Provider<QAConstract.QAIView> baseViewProvider;

  private final Provider<QAConstract.QAIModel> baseModelProvider;

  public QAPresenter_Factory(
      MembersInjector<QAPresenter> qAPresenterMembersInjector,
      Provider<QAConstract.QAIView> baseViewProvider,
      Provider<QAConstract.QAIModel> baseModelProvider) {
    this.qAPresenterMembersInjector = qAPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public QAPresenter get() {
    return MembersInjectors.injectMembers(
        qAPresenterMembersInjector,
        new QAPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<QAPresenter> create(
      MembersInjector<QAPresenter> qAPresenterMembersInjector,
      Provider<QAConstract.QAIView> baseViewProvider,
      Provider<QAConstract.QAIModel> baseModelProvider) {
    // The static create method only wraps the constructor and exposes the result as a Factory of
    // QAPresenter; each later get still builds a separate presenter.
    return new QAPresenter_Factory(qAPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
