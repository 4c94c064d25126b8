/*
 * Declares a component on FindModules that injects the members of a BrowseFindFragment.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FindModules;
import com.lordenor.teachparent.ui.my.activity.BrowseFindFragment;

import dagger.Component;

@Component(modules = {FindModules.class})
public interface FindComponent {

    void Inject(BrowseFindFragment fragment);
}
