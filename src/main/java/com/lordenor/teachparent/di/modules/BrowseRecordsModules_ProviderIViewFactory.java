/*
 * Wraps providerIView as a Factory for StudyListIView. Every get yields the single view stored in
 * the module, so consumers resolved from one module share it.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.StudyListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseRecordsModules_ProviderIViewFactory
    implements Factory<StudyListConstract.StudyListIView> {
  private final BrowseRecordsModules module;

  public BrowseRecordsModules_ProviderIViewFactory(BrowseRecordsModules module) {
    this.module = module;
  }

  @Override
  public StudyListConstract.StudyListIView get() {
    // A module built around a null view fails here as NullPointerException.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyListConstract.StudyListIView> create(BrowseRecordsModules module) {
    return new BrowseRecordsModules_ProviderIViewFactory(module);
  }
}
