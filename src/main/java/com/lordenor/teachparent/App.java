package com.lordenor.teachparent;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's start: opens the preferences that SPUtils serves, and starts the libraries that need
 * the application (the toast utility and the push client), and gives the lists a default footer.
 */
public class App extends Application {

    static {
        // SmartRefreshLayout loads more only past a footer: lists whose layout holds none get this one.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.getSPUtils().setSharedPreferences(this);
        Utils.init(this);
        JPushInterface.init(this);
    }
}
