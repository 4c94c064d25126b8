/*
 * Injects an EvaluationListActivity by passing it, together with the stored presenter provider, to
 * BaseActivity_MembersInjector.injectPresenter; create is a static factory over the same
 * constructor.
 */
package com.lordenor.teachparent.ui.home.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.home.presenter.EvaluationListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationListActivity_MembersInjector implements MembersInjector<EvaluationListActivity> {
    /**
     * Source of the presenter given to each injected activity.
     */
    private final Provider<EvaluationListPresenter> presenterProvider;

    public EvaluationListActivity_MembersInjector(Provider<EvaluationListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EvaluationListActivity> create(Provider<EvaluationListPresenter> presenterProvider) {
        return new EvaluationListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EvaluationListActivity instance) {
        // A null instance fails at once with a NullPointerException instead of being passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
