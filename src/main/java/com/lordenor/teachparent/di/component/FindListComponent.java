/*
 * Declares one component over FindListModules with two Inject overloads, so a FindListActivity and
 * a FindListFragment both draw on that module's bindings.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FindListModules;
import com.lordenor.teachparent.ui.home.activity.FindListActivity;
import com.lordenor.teachparent.ui.home.activity.FindListFragment;

import dagger.Component;

@Component(modules = {FindListModules.class})
public interface FindListComponent {

    void Inject(FindListActivity activity);

    void Inject(FindListFragment fragment);
}
