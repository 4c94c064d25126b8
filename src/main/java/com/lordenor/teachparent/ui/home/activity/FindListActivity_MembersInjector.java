/*
 * Injects a FindListActivity by giving it and the stored presenter provider to
 * BaseActivity_MembersInjector.injectPresenter; create just calls the constructor.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.FindListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindListActivity_MembersInjector implements MembersInjector<FindListActivity> {
    /**
     * Supplies the presenter for every activity this injects.
     */
    private final Provider<FindListPresenter> presenterProvider;

    public FindListActivity_MembersInjector(Provider<FindListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindListActivity> create(Provider<FindListPresenter> presenterProvider) {
        return new FindListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FindListActivity instance) {
        // A null target throws a NullPointerException right away and nothing is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
