/*
 * Produces a SchoolExpertModules for Dagger by reading the view from the supplied Provider at each
 * get() call and passing it to the constructor, so a new module object comes back each time;
 * create() only stores the Provider.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.SchoolExpertContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolExpertModules_Factory implements Factory<SchoolExpertModules> {
  private final Provider<SchoolExpertContract.SchoolExpertIView> iViewProvider;

  public SchoolExpertModules_Factory(
      Provider<SchoolExpertContract.SchoolExpertIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public SchoolExpertModules get() {
    return new SchoolExpertModules(iViewProvider.get());
  }

  public static Factory<SchoolExpertModules> create(
      Provider<SchoolExpertContract.SchoolExpertIView> iViewProvider) {
    return new SchoolExpertModules_Factory(iViewProvider);
  }
}
