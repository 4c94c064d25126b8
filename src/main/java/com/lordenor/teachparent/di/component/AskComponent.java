/*
 * Dagger component built on AskModules, whose Inject fills the injectable fields of an
 * AskActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.AskModules;
import com.lordenor.teachparent.ui.qa.activity.AskActivity;

import dagger.Component;

@Component(modules = AskModules.class)
public interface AskComponent {
  void Inject(AskActivity askActivity);
}
