/*
 * Declares a component over LoginModules whose Inject method fills a LoginActivity's members.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.LoginModules;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;

import dagger.Component;

@Component(modules = {LoginModules.class})
public interface LoginComponent {

    void Inject(LoginActivity activity);
}
