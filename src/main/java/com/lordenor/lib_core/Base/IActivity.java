package com.lordenor.lib_core.Base;

/**
 * The steps a screen runs in order when it is created.
 */
public interface IActivity {

    int layoutId();

    void initView();

    void initListener();

    void initData();

    void setUpDagger();
}
