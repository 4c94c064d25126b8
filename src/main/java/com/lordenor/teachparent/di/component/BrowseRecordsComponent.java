/*
 * Declares one Dagger component built on BrowseRecordsModules, with three Inject overloads for
 * StudyListFragment, BrowseLiveFragment and PressListFragment; the argument's static type picks
 * the overload at compile time.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.BrowseRecordsModules;
import com.lordenor.teachparent.ui.my.activity.BrowseLiveFragment;
import com.lordenor.teachparent.ui.my.activity.PressListFragment;
import com.lordenor.teachparent.ui.my.activity.StudyListFragment;

import dagger.Component;

@Component(modules = BrowseRecordsModules.class)
public interface BrowseRecordsComponent {
    void Inject(StudyListFragment studyListFragment);
   void Inject(BrowseLiveFragment browseLiveFragment);
   void Inject(PressListFragment studyListFragment);
}
