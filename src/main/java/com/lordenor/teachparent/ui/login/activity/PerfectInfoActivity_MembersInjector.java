/*
 * Injects PerfectInfoActivity through Dagger. It holds a provider of PerfectInfoPresenter, and
 * injectMembers hands that provider to BaseActivity_MembersInjector to fill the presenter field on
 * BaseActivity.
 */
package com.lordenor.teachparent.ui.login.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.login.presenter.PerfectInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectInfoActivity_MembersInjector implements MembersInjector<PerfectInfoActivity> {
    private final Provider<PerfectInfoPresenter> presenterProvider;

    public PerfectInfoActivity_MembersInjector(Provider<PerfectInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PerfectInfoActivity> create(
            Provider<PerfectInfoPresenter> presenterProvider) {
        return new PerfectInfoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PerfectInfoActivity instance) {
        // A null target fails at once, before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
