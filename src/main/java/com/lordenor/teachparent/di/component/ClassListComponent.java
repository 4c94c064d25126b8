/*
 * Dagger component built on ClassListModules, whose Inject fills the injectable fields of a
 * ClassListFragment.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ClassListModules;
import com.lordenor.teachparent.ui.home.activity.ClassListFragment;

import dagger.Component;

@Component(modules = ClassListModules.class)
public interface ClassListComponent {
   void Inject(ClassListFragment classListFragment);
}
