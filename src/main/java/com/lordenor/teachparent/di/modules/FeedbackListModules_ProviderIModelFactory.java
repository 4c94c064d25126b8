/*
 * Wraps the providerIModel method of a FeedbackListModules instance in Dagger's Factory interface,
 * so get() yields the feedback list model.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.FeedbackListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackListModules_ProviderIModelFactory implements Factory<FeedbackListContract.FeedbackListIModel> {
  private final FeedbackListModules module;

  public FeedbackListModules_ProviderIModelFactory(FeedbackListModules module) {
    this.module = module;
  }

  @Override
  public FeedbackListContract.FeedbackListIModel get() {
    // Nothing is cached: each call makes a new FeedbackListModel through the module, and a null
    // result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackListContract.FeedbackListIModel> create(
      FeedbackListModules module) {
    return new FeedbackListModules_ProviderIModelFactory(module);
  }
}
