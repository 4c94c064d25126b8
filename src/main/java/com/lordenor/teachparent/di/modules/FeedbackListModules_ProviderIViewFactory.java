/*
 * Wraps the feedback list view stored in a FeedbackListModules instance in Dagger's Factory
 * interface, with a null check on each get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FeedbackListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackListModules_ProviderIViewFactory implements Factory<FeedbackListContract.FeedbackListIView> {
  private final FeedbackListModules module;

  public FeedbackListModules_ProviderIViewFactory(FeedbackListModules module) {
    this.module = module;
  }

  @Override
  public FeedbackListContract.FeedbackListIView get() {
    // Returns the module's view reference unchanged; a module constructed with null makes this
    // throw a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackListContract.FeedbackListIView> create(FeedbackListModules module) {
    return new FeedbackListModules_ProviderIViewFactory(module);
  }
}
