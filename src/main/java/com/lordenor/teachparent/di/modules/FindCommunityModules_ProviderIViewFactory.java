/*
 * Wraps the find community view stored in a FindCommunityModules instance as a Dagger Factory,
 * with a null check on each get().
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.FindCommunityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindCommunityModules_ProviderIViewFactory implements Factory<FindCommunityContract.FindCommunityIView> {
  private final FindCommunityModules module;

  public FindCommunityModules_ProviderIViewFactory(FindCommunityModules module) {
    this.module = module;
  }

  @Override
  public FindCommunityContract.FindCommunityIView get() {
    // The module returns its constructor argument unchanged, so a module created with null fails
    // here with a NullPointerException holding this message.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindCommunityContract.FindCommunityIView> create(
      FindCommunityModules module) {
    return new FindCommunityModules_ProviderIViewFactory(module);
  }
}
