/*
 * Declares a component over HomeModules whose Inject method fills a HomeActivity's members.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.HomeModules;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;

import dagger.Component;

@Component(modules = {HomeModules.class})
public interface HomeComponent {

    void Inject(HomeActivity activity);
}
