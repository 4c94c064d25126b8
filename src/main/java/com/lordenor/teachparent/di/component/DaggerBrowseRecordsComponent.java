package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.BrowseRecordsModules;
import com.lordenor.teachparent.di.modules.BrowseRecordsModules_ProviderIModelFactory;
import com.lordenor.teachparent.di.modules.BrowseRecordsModules_ProviderIViewFactory;
import com.lordenor.teachparent.ui.my.activity.BrowseLiveFragment;
import com.lordenor.teachparent.ui.my.activity.BrowseLiveFragment_MembersInjector;
import com.lordenor.teachparent.ui.my.activity.PressListFragment;
import com.lordenor.teachparent.ui.my.activity.PressListFragment_MembersInjector;
import com.lordenor.teachparent.ui.my.activity.StudyListFragment;
import com.lordenor.teachparent.ui.my.activity.StudyListFragment_MembersInjector;
import com.lordenor.teachparent.ui.my.contract.StudyListConstract;
import com.lordenor.teachparent.ui.my.presenter.StudyListPresenter;
import com.lordenor.teachparent.ui.my.presenter.StudyListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires injection for three fragments from one BrowseRecordsModules instance. That module backs a
 * single view provider and a single model provider, and StudyListPresenter_Factory combines them
 * into one presenter provider. Each of the three fragment members injectors is built on that same
 * presenter provider, so StudyListFragment, BrowseLiveFragment and PressListFragment all receive a
 * StudyListPresenter. Each Inject overload uses only its own fragment's injector.
 */
public final class DaggerBrowseRecordsComponent implements BrowseRecordsComponent {
  private Provider<StudyListConstract.StudyListIView> providerIViewProvider;

  private Provider<StudyListConstract.StudyListIModel> providerIModelProvider;

  /**
   * This one provider is shared by all three fragment injectors. It is the bare factory with no
   * caching wrapper, so each get() asks the factory again rather than handing a shared presenter
   * to every fragment.
   */
  private Provider<StudyListPresenter> studyListPresenterProvider;

  private MembersInjector<StudyListFragment> studyListFragmentMembersInjector;

  private MembersInjector<BrowseLiveFragment> browseLiveFragmentMembersInjector;

  private MembersInjector<PressListFragment> pressListFragmentMembersInjector;

  private DaggerBrowseRecordsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory must be created after the view and model providers, and the three
   * fragment injectors after the presenter factory. Each create call captures the fields' current
   * values, so any earlier step would receive null.
   */
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        BrowseRecordsModules_ProviderIViewFactory.create(builder.browseRecordsModules);

    this.providerIModelProvider =
        BrowseRecordsModules_ProviderIModelFactory.create(builder.browseRecordsModules);

    // The no-op members injector means the presenter gets nothing beyond its view and model
    // constructor arguments.
    this.studyListPresenterProvider =
        StudyListPresenter_Factory.create(
            MembersInjectors.<StudyListPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.studyListFragmentMembersInjector =
        StudyListFragment_MembersInjector.create(studyListPresenterProvider);

    // BrowseLiveFragment also receives a StudyListPresenter, because its injector is given
    // studyListPresenterProvider.
    this.browseLiveFragmentMembersInjector =
        BrowseLiveFragment_MembersInjector.create(studyListPresenterProvider);

    // PressListFragment likewise gets its presenter from studyListPresenterProvider.
    this.pressListFragmentMembersInjector =
        PressListFragment_MembersInjector.create(studyListPresenterProvider);
  }

  @Override
  public void Inject(StudyListFragment studyListFragment) {
    studyListFragmentMembersInjector.injectMembers(studyListFragment);
  }

  @Override
  public void Inject(BrowseLiveFragment browseLiveFragment) {
    browseLiveFragmentMembersInjector.injectMembers(browseLiveFragment);
  }

  /**
   * Takes a PressListFragment and delegates to pressListFragmentMembersInjector, despite the
   * parameter's name.
   */
  @Override
  public void Inject(PressListFragment studyListFragment) {
    pressListFragmentMembersInjector.injectMembers(studyListFragment);
  }

  public static final class Builder {
    private BrowseRecordsModules browseRecordsModules;

    private Builder() {}

    public BrowseRecordsComponent build() {
      // Example: build() without a browseRecordsModules(...) call throws IllegalStateException
      // reading "com.lordenor.teachparent.di.modules.BrowseRecordsModules must be set". The check
      // runs before initialize, so no injector is created from a null module.
      if (browseRecordsModules == null) {
        throw new IllegalStateException(
            BrowseRecordsModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrowseRecordsComponent(this);
    }

    public Builder browseRecordsModules(BrowseRecordsModules browseRecordsModules) {
      // A null module throws NullPointerException immediately. Each call replaces the stored
      // module, and every later build() uses the last one set.
      this.browseRecordsModules = Preconditions.checkNotNull(browseRecordsModules);
      return this;
    }
  }
}
