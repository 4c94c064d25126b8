/*
 * Hands the QA view interface to Dagger: each get() asks the stored QAModules for it and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.QAConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QAModules_ProviderIViewFactory implements Factory<QAConstract.QAIView> {
  private final QAModules module;

  public QAModules_ProviderIViewFactory(QAModules module) {
    this.module = module;
  }

  @Override
  public QAConstract.QAIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QAConstract.QAIView> create(QAModules module) {
    return new QAModules_ProviderIViewFactory(module);
  }
}
