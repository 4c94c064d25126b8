package com.lordenor.teachparent;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lordenor.teachparent.utils.SPUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's start: opens the preferences that SPUtils serves, and starts the libraries that need
 * the application (the toast utility and the push client).
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.getSPUtils().setSharedPreferences(this);
        Utils.init(this);
        JPushInterface.init(this);
    }
}
