/*
 * Lets Dagger obtain the feedback view held by a FeedbackModules instance, with a null check on
 * each get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModules_ProviderIViewFactory implements Factory<FeedbackContract.FeedbackIView> {
  private final FeedbackModules module;

  public FeedbackModules_ProviderIViewFactory(FeedbackModules module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.FeedbackIView get() {
    // The view is the module's constructor argument; if that was null, this throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.FeedbackIView> create(FeedbackModules module) {
    return new FeedbackModules_ProviderIViewFactory(module);
  }
}
