package com.lordenor.teachparent.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

/**
 * JzvdStd for a screen that is only the player: it already fills the screen, so the fullscreen
 * button is hidden, and its back button closes the screen.
 */
public class FullScreenJzvdStd extends JzvdStd {

    public FullScreenJzvdStd(Context context) {
        super(context);
    }

    public FullScreenJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        fullscreenButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void clickFullscreen() {
    }

    @Override
    protected void clickBack() {
        Activity activity = JZUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.finish();
        }
    }
}
