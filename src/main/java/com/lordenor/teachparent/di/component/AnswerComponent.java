/*
 * Dagger component built on AnswerModules, whose Inject fills the injectable fields of an
 * AnswerActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.AnswerModules;
import com.lordenor.teachparent.ui.qa.activity.AnswerActivity;

import dagger.Component;

@Component(modules = AnswerModules.class)
public interface AnswerComponent {
    void Inject(AnswerActivity answerActivity);
}
