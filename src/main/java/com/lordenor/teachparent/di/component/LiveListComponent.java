/*
 * Declares a component on LiveListModules that injects the members of a LiveListFragment.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.LiveListModules;
import com.lordenor.teachparent.ui.home.activity.LiveListFragment;

import dagger.Component;

@Component(modules = {LiveListModules.class})
public interface LiveListComponent {

    void Inject(LiveListFragment fragment);
}
