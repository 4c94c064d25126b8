/*
 * Declares a component on MyModules whose Inject method fills a MyFragment's members.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.MyModules;
import com.lordenor.teachparent.ui.my.fragment.MyFragment;

import dagger.Component;

@Component(modules = {MyModules.class})
public interface MyComponent {

    void Inject(MyFragment fragment);
}
