/*
 * Assembles the dependencies of QAFragment from a required QAModules instance. The module yields
 * view and model providers, those feed the QAPresenter factory, and the resulting presenter
 * provider backs the fragment's members injector. A component exists only after builder(),
 * qAModules(...) and build() succeed.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.QAModules;
import com.lordenor.teachparent.di.modules.QAModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.QAModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.qa.activity.QAFragment;
import com.lordenor.teachparent.ui.qa.activity.QAFragment_MembersInjector;
import com.lordenor.teachparent.ui.qa.contract.QAConstract;
import com.lordenor.teachparent.ui.qa.presenter.QAPresenter;
import com.lordenor.teachparent.ui.qa.presenter.QAPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerQAComponent implements QAComponent {
  private Provider<QAConstract.QAIView> providerIViewProvider;

  private Provider<QAConstract.QAIModel> providerIModelProvider;

  private Provider<QAPresenter> qAPresenterProvider;

  private MembersInjector<QAFragment> qAFragmentMembersInjector;

  private DaggerQAComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providerIViewProvider = QAModules_ProviderIViewFactory.create(builder.qAModules);

    this.providerIModelProvider = QAModules_ProviderIModelFactory.create(builder.qAModules);

    // Placed after the view and model providers because the factory keeps references to those
    // fields. The no-op injector means the presenter itself receives no member injection.
    this.qAPresenterProvider =
        QAPresenter_Factory.create(
            MembersInjectors.noOp(), providerIViewProvider, providerIModelProvider);

    this.qAFragmentMembersInjector = QAFragment_MembersInjector.create(qAPresenterProvider);
  }

  @Override
  public void Inject(QAFragment fragment) {
    qAFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private QAModules qAModules;

    private Builder() {}

    public QAComponent build() {
      // Without a module there is nothing to build the providers from, so build() stops with an
      // IllegalStateException.
      if (qAModules == null) {
        throw new IllegalStateException(QAModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerQAComponent(this);
    }

    public Builder qAModules(QAModules qAModules) {
      // checkNotNull turns a null argument into an immediate exception instead of leaving the
      // field unset.
      this.qAModules = Preconditions.checkNotNull(qAModules);
      return this;
    }
  }
}
