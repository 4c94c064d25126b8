package com.lordenor.teachparent.ui.home.presenter;

import com.lordenor.teachparent.ui.home.contract.ArticleFragContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Produces ArticleFragPresenter instances through Dagger's Factory interface. get() obtains the
 * view and model from their providers, constructs a presenter, and applies the members injector to
 * it before returning. Because the providers are asked on every call, each get() can yield a
 * presenter with fresh or shared collaborators depending on their scope.
 */
public final class ArticleFragPresenter_Factory implements Factory<ArticleFragPresenter> {

  /**
   * Used after construction to inject any remaining members of the presenter.
   */
  private final MembersInjector<ArticleFragPresenter> articleFragPresenterMembersInjector;

  private final Provider<ArticleFragContract.ArticleFragIView> baseViewProvider;

  private final Provider<ArticleFragContract.ArticleFragIModel> baseModelProvider;

  public ArticleFragPresenter_Factory(
      MembersInjector<ArticleFragPresenter> articleFragPresenterMembersInjector,
      Provider<ArticleFragContract.ArticleFragIView> baseViewProvider,
      Provider<ArticleFragContract.ArticleFragIModel> baseModelProvider) {

    this.articleFragPresenterMembersInjector = articleFragPresenterMembersInjector;

    this.baseViewProvider = baseViewProvider;

    this.baseModelProvider = baseModelProvider;
  }

  /**
   * Order matters: the constructor must run before members can be injected into the instance.
   */
  @Override
  public ArticleFragPresenter get() {
    return MembersInjectors.injectMembers(
        articleFragPresenterMembersInjector,
        new ArticleFragPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Only stores the given injector and providers. No dependency is resolved until get() is called.
   */
  public static Factory<ArticleFragPresenter> create(
      MembersInjector<ArticleFragPresenter> articleFragPresenterMembersInjector,
      Provider<ArticleFragContract.ArticleFragIView> baseViewProvider,
      Provider<ArticleFragContract.ArticleFragIModel> baseModelProvider) {
    return new ArticleFragPresenter_Factory(
        articleFragPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }

}
