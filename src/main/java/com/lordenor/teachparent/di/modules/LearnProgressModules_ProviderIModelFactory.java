/*
 * Factory delivering LearnProgressIModel through LearnProgressModules.providerIModel; it holds the
 * module from construction and forwards each get() to it, giving a new LearnProgressModel every
 * time.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.LearnProgressConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnProgressModules_ProviderIModelFactory
    implements Factory<LearnProgressConstract.LearnProgressIModel> {
  private final LearnProgressModules module;

  public LearnProgressModules_ProviderIModelFactory(LearnProgressModules module) {
    this.module = module;
  }

  @Override
  public LearnProgressConstract.LearnProgressIModel get() {
    // The null check would throw a NullPointerException with this message, but a constructor
    // result cannot be null, so the model passes through.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnProgressConstract.LearnProgressIModel> create(LearnProgressModules module) {
    return new LearnProgressModules_ProviderIModelFactory(module);
  }
}
