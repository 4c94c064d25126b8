/*
 * Wraps providerIModel as a Factory for StudyListIModel. Every get asks the module for a model and
 * rejects null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.StudyListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseRecordsModules_ProviderIModelFactory
    implements Factory<StudyListConstract.StudyListIModel> {
  private final BrowseRecordsModules module;

  public BrowseRecordsModules_ProviderIModelFactory(BrowseRecordsModules module) {
    this.module = module;
  }

  @Override
  public StudyListConstract.StudyListIModel get() {
    // If providerIModel returns null, this throws NullPointerException with the given message
    // instead of injecting null, because the method is not @Nullable.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyListConstract.StudyListIModel> create(BrowseRecordsModules module) {
    return new BrowseRecordsModules_ProviderIModelFactory(module);
  }
}
