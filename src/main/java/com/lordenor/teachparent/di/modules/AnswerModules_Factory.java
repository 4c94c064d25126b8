/*
 * Makes AnswerModules from a view provider. Each get pulls one view and wraps it in a new module
 * object.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.AnswerConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerModules_Factory implements Factory<AnswerModules> {
  private final Provider<AnswerConstract.AnswerIView> iViewProvider;

  public AnswerModules_Factory(Provider<AnswerConstract.AnswerIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public AnswerModules get() {
    // Querying the provider here, per call, means each module can hold a different view if the
    // provider changes.
    return new AnswerModules(iViewProvider.get());
  }

  public static Factory<AnswerModules> create(Provider<AnswerConstract.AnswerIView> iViewProvider) {
    return new AnswerModules_Factory(iViewProvider);
  }
}
