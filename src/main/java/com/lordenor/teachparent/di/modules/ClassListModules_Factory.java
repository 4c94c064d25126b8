/*
 * Builds a ClassListModules from a view supplied by iViewProvider. Each get() fetches a view from
 * the provider again and constructs a new module around it, so no module instance is reused
 * between calls.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ClassListConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassListModules_Factory implements Factory<ClassListModules> {
  private final Provider<ClassListConstract.ClassListIView> iViewProvider;

  public ClassListModules_Factory(Provider<ClassListConstract.ClassListIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ClassListModules get() {
    return new ClassListModules(iViewProvider.get());
  }

  public static Factory<ClassListModules> create(
      Provider<ClassListConstract.ClassListIView> iViewProvider) {
    return new ClassListModules_Factory(iViewProvider);
  }
}
