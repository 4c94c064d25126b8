package com.lordenor.lib_core.Base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The steps a fragment runs in order when its view is created.
 */
public interface IFragment {

    View createView(LayoutInflater inflater, ViewGroup container);

    void initView(View view);

    void initData();

    void setUpDagger();
}
