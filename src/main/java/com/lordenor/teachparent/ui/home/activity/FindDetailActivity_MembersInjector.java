/*
 * Injects a FindDetailActivity by handing it and the held presenter provider to
 * BaseActivity_MembersInjector.injectPresenter; create only wraps the constructor.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.FindDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindDetailActivity_MembersInjector implements MembersInjector<FindDetailActivity> {
    /**
     * Provider asked for the presenter on every injection.
     */
    private final Provider<FindDetailPresenter> presenterProvider;

    public FindDetailActivity_MembersInjector(Provider<FindDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindDetailActivity> create(Provider<FindDetailPresenter> presenterProvider) {
        return new FindDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FindDetailActivity instance) {
        // A null activity is rejected with a NullPointerException before any injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
