/*
 * Declares a component over FeedbackModules whose Inject method fills a FeedbackActivity's
 * members.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FeedbackModules;
import com.lordenor.teachparent.ui.my.activity.FeedbackActivity;

import dagger.Component;

@Component(modules = {FeedbackModules.class})
public interface FeedbackComponent {

    void Inject(FeedbackActivity activity);
}
