/*
 * Adapts providerIView to the Factory interface. All get calls return the single view captured by
 * the module, so consumers built from one module share the same view.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ArticleFragContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleFragModules_ProviderIViewFactory
    implements Factory<ArticleFragContract.ArticleFragIView> {
  private final ArticleFragModules module;

  public ArticleFragModules_ProviderIViewFactory(ArticleFragModules module) {
    this.module = module;
  }

  @Override
  public ArticleFragContract.ArticleFragIView get() {
    // A module constructed with a null view fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleFragContract.ArticleFragIView> create(ArticleFragModules module) {
    return new ArticleFragModules_ProviderIViewFactory(module);
  }
}
