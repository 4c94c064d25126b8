/*
 * Dagger module tied to one login view. It returns the view it was built with, and a LoginModel
 * for each model request.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.LoginContract;
import com.lordenor.teachparent.ui.login.model.LoginModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class LoginModules {

    private LoginContract.LoginIView iView;

    @Inject
    public LoginModules(LoginContract.LoginIView iView) {
        this.iView = iView;
    }

    @Provides
    public LoginContract.LoginIView providerIView(){
        return iView;
    }

    @Provides
    public LoginContract.LoginIModel providerIModel(){
        // A fresh model on each provision; nothing here scopes it.
        return new LoginModel();
    }

}
