/*
 * Adapts providerIModel to the Factory interface. Every get goes back to the module, which returns
 * a new article-fragment model, and rejects null.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.home.contract.ArticleFragContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleFragModules_ProviderIModelFactory
    implements Factory<ArticleFragContract.ArticleFragIModel> {
  private final ArticleFragModules module;

  public ArticleFragModules_ProviderIModelFactory(ArticleFragModules module) {
    this.module = module;
  }

  @Override
  public ArticleFragContract.ArticleFragIModel get() {
    // checkNotNull turns a null result into a NullPointerException with this message, because
    // providerIModel is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleFragContract.ArticleFragIModel> create(ArticleFragModules module) {
    return new ArticleFragModules_ProviderIModelFactory(module);
  }
}
