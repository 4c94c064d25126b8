/*
 * Declares a component over MyQuestionModules that injects the members of a MyQuestionActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.MyQuestionModules;
import com.lordenor.teachparent.ui.qa.activity.MyQuestionActivity;

import dagger.Component;

@Component(modules = {MyQuestionModules.class})
public interface MyQuestionComponent {

    void Inject(MyQuestionActivity activity);
}
