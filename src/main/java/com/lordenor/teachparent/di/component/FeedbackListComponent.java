/*
 * Declares a component built on FeedbackListModules that injects the members of a
 * FeedbackListActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FeedbackListModules;
import com.lordenor.teachparent.ui.my.activity.FeedbackListActivity;

import dagger.Component;

@Component(modules = {FeedbackListModules.class})
public interface FeedbackListComponent {

    void Inject(FeedbackListActivity activity);
}
