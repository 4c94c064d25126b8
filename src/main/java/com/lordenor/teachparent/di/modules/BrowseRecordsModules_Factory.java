/*
 * Creates BrowseRecordsModules on demand. get reads a StudyListIView from the provider and builds
 * a new module around it, so each call returns its own module.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.StudyListConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseRecordsModules_Factory implements Factory<BrowseRecordsModules> {
  private final Provider<StudyListConstract.StudyListIView> iViewProvider;

  public BrowseRecordsModules_Factory(Provider<StudyListConstract.StudyListIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public BrowseRecordsModules get() {
    // The provider is consulted on each call, so the view bound into the module is whatever the
    // provider returns at that point.
    return new BrowseRecordsModules(iViewProvider.get());
  }

  public static Factory<BrowseRecordsModules> create(
      Provider<StudyListConstract.StudyListIView> iViewProvider) {
    return new BrowseRecordsModules_Factory(iViewProvider);
  }
}
