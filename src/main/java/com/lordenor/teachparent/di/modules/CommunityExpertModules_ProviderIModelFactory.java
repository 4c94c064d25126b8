/*
 * Lets the community-expert model be requested through the Factory interface. Each get() delegates
 * to the wrapped module's providerIModel, then Preconditions.checkNotNull throws
 * NullPointerException with the quoted message if the model returned is null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.CommunityExpertContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityExpertModules_ProviderIModelFactory
    implements Factory<CommunityExpertContract.CommunityExpertIModel> {
  private final CommunityExpertModules module;

  public CommunityExpertModules_ProviderIModelFactory(CommunityExpertModules module) {
    this.module = module;
  }

  @Override
  public CommunityExpertContract.CommunityExpertIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityExpertContract.CommunityExpertIModel> create(
      CommunityExpertModules module) {
    return new CommunityExpertModules_ProviderIModelFactory(module);
  }
}
