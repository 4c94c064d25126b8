/*
 * Injects a BrowseLiveFragment by passing the stored presenter provider to
 * BaseFragment_MembersInjector, which sets the presenter field the fragment inherits.
 */
package com.lordenor.teachparent.ui.my.activity;

import com.lordenor.teachparent.ui.base.BaseFragment_MembersInjector;
import com.lordenor.teachparent.ui.my.presenter.StudyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseLiveFragment_MembersInjector implements MembersInjector<BrowseLiveFragment> {
    private final Provider<StudyListPresenter> presenterProvider;

    public BrowseLiveFragment_MembersInjector(Provider<StudyListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BrowseLiveFragment> create(Provider<StudyListPresenter> presenterProvider) {
        return new BrowseLiveFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrowseLiveFragment instance) {
        // A null instance is rejected up front with a NullPointerException, before the base
        // injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

}
