package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ArticleFragModules;
import com.lordenor.teachparent.di.modules.ArticleFragModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.ArticleFragModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.home.activity.ArticleFragment;
import com.lordenor.teachparent.ui.home.activity.ArticleFragment_MembersInjector;
import com.lordenor.teachparent.ui.home.contract.ArticleFragContract;
import com.lordenor.teachparent.ui.home.presenter.ArticleFragPresenter;
import com.lordenor.teachparent.ui.home.presenter.ArticleFragPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the objects that inject an ArticleFragment. Builder stores one ArticleFragModules
 * instance, and the view and model providers both read from it. ArticleFragPresenter_Factory turns
 * those two providers into a presenter provider, which the fragment's members injector uses when
 * Inject is called.
 */
public final class DaggerArticleFragComponent implements ArticleFragComponent {
  private Provider<ArticleFragContract.ArticleFragIView> providerIViewProvider;

  private Provider<ArticleFragContract.ArticleFragIModel> providerIModelProvider;

  /**
   * Holds the bare factory, not a cached provider, so separate injections do not reuse one
   * presenter through this field.
   */
  private Provider<ArticleFragPresenter> articleFragPresenterProvider;

  private MembersInjector<ArticleFragment> articleFragmentMembersInjector;

  private DaggerArticleFragComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows dependencies. create copies the fields' current values, so the view and
   * model providers must already be set when the presenter factory is built.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        ArticleFragModules_ProviderIViewFactory.create(builder.articleFragModules);

    this.providerIModelProvider =
        ArticleFragModules_ProviderIModelFactory.create(builder.articleFragModules);

    // The no-op members injector means nothing is injected into the presenter after construction;
    // it depends only on the view and model passed in.
    this.articleFragPresenterProvider =
        ArticleFragPresenter_Factory.create(
            MembersInjectors.<ArticleFragPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.articleFragmentMembersInjector =
        ArticleFragment_MembersInjector.create(articleFragPresenterProvider);
  }

  @Override
  public void Inject(ArticleFragment articleFragment) {
    articleFragmentMembersInjector.injectMembers(articleFragment);
  }

  public static final class Builder {
    private ArticleFragModules articleFragModules;

    private Builder() {}

    public ArticleFragComponent build() {
      // Stops the build before initialize can read a null module. The exception message is the
      // module's canonical name followed by " must be set".
      if (articleFragModules == null) {
        throw new IllegalStateException(ArticleFragModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticleFragComponent(this);
    }

    public Builder articleFragModules(ArticleFragModules articleFragModules) {
      // A null module fails here with NullPointerException. Calling this twice keeps only the
      // second module.
      this.articleFragModules = Preconditions.checkNotNull(articleFragModules);
      return this;
    }
  }
}
