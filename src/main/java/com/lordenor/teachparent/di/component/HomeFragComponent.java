/*
 * Declares a component built on HomeFragModules that injects the members of a HomeFragment.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.HomeFragModules;
import com.lordenor.teachparent.ui.home.activity.HomeFragment;

import dagger.Component;

@Component(modules = {HomeFragModules.class})
public interface HomeFragComponent {

    void Inject(HomeFragment fragment);
}
