/*
 * Creates FeedbackListModules for Dagger, reading the view from the supplied Provider only when
 * get() is called.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FeedbackListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackListModules_Factory implements Factory<FeedbackListModules> {
  private final Provider<FeedbackListContract.FeedbackListIView> iViewProvider;

  public FeedbackListModules_Factory(
      Provider<FeedbackListContract.FeedbackListIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public FeedbackListModules get() {
    // Every get() asks the provider again and wraps its answer in a new module; a null view passes
    // into the module unchecked at this step.
    return new FeedbackListModules(iViewProvider.get());
  }

  public static Factory<FeedbackListModules> create(
      Provider<FeedbackListContract.FeedbackListIView> iViewProvider) {
    return new FeedbackListModules_Factory(iViewProvider);
  }
}
