/*
 * Creates a CommunityExpertModules around a view obtained from iViewProvider. Every get() asks the
 * provider for a view again and constructs a new module, so the factory keeps no module instance
 * between calls, only the provider itself.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.CommunityExpertContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityExpertModules_Factory implements Factory<CommunityExpertModules> {
  private final Provider<CommunityExpertContract.CommunityExpertIView> iViewProvider;

  public CommunityExpertModules_Factory(
      Provider<CommunityExpertContract.CommunityExpertIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public CommunityExpertModules get() {
    return new CommunityExpertModules(iViewProvider.get());
  }

  public static Factory<CommunityExpertModules> create(
      Provider<CommunityExpertContract.CommunityExpertIView> iViewProvider) {
    return new CommunityExpertModules_Factory(iViewProvider);
  }
}
