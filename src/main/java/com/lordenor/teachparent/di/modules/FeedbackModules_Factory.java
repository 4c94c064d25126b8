/*
 * Creates FeedbackModules for Dagger, deferring the view lookup to its Provider until get() is
 * called.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FeedbackContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackModules_Factory implements Factory<FeedbackModules> {
  private final Provider<FeedbackContract.FeedbackIView> iViewProvider;

  public FeedbackModules_Factory(Provider<FeedbackContract.FeedbackIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public FeedbackModules get() {
    // Makes a new module on each call, wrapping whatever the provider returns at that moment, null
    // included.
    return new FeedbackModules(iViewProvider.get());
  }

  public static Factory<FeedbackModules> create(
      Provider<FeedbackContract.FeedbackIView> iViewProvider) {
    return new FeedbackModules_Factory(iViewProvider);
  }
}
