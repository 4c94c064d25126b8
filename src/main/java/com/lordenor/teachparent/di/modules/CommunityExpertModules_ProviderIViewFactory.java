/*
 * Lets the community-expert view be requested through the Factory interface. get() returns the
 * view stored in the wrapped module, the same object on every call. Preconditions.checkNotNull
 * makes a null stored view fail with NullPointerException rather than reach the caller.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.CommunityExpertContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityExpertModules_ProviderIViewFactory
    implements Factory<CommunityExpertContract.CommunityExpertIView> {
  private final CommunityExpertModules module;

  public CommunityExpertModules_ProviderIViewFactory(CommunityExpertModules module) {
    this.module = module;
  }

  @Override
  public CommunityExpertContract.CommunityExpertIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityExpertContract.CommunityExpertIView> create(
      CommunityExpertModules module) {
    return new CommunityExpertModules_ProviderIViewFactory(module);
  }
}
