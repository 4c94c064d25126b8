/*
 * Dagger members injector for LoginActivity. injectMembers throws NullPointerException for a null
 * instance, then passes the stored LoginPresenter provider to
 * BaseActivity_MembersInjector.injectPresenter, which is how the activity's Presenter field gets
 * filled.
 */
package com.lordenor.teachparent.ui.login.activity;

import com.lordenor.teachparent.ui.base.BaseActivity_MembersInjector;
import com.lordenor.teachparent.ui.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    /**
     * Supplied once through create or the constructor and reused on every injectMembers call.
     */
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if(instance == null){
            throw new  NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance,presenterProvider);
    }
}
