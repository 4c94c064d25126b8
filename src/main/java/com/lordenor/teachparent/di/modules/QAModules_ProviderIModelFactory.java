/*
 * Supplies the QA model interface to Dagger by asking the QAModules instance fixed at construction
 * on each get() call; a null result is not passed on but raises a NullPointerException.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.QAConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QAModules_ProviderIModelFactory implements Factory<QAConstract.QAIModel> {
  private final QAModules module;

  public QAModules_ProviderIModelFactory(QAModules module) {
    this.module = module;
  }

  @Override
  public QAConstract.QAIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QAConstract.QAIModel> create(QAModules module) {
    return new QAModules_ProviderIModelFactory(module);
  }
}
