/*
 * Declares a component on PressListModules that injects the members of a PressListActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.PressListModules;
import com.lordenor.teachparent.ui.home.activity.PressListActivity;

import dagger.Component;

@Component(modules = {PressListModules.class})
public interface PressListComponent {

    void Inject(PressListActivity activity);
}
