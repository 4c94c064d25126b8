/*
 * Declares a component on QAModules; DaggerQAComponent implements its Inject method for
 * QAFragment.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.QAModules;
import com.lordenor.teachparent.ui.qa.activity.QAFragment;

import dagger.Component;

@Component(modules = {QAModules.class})
public interface QAComponent {

    void Inject(QAFragment fragment);
}
