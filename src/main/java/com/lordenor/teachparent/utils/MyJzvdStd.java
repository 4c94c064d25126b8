package com.lordenor.teachparent.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd that tells a listener when a video has played to its end, so the screen can record the
 * chapter and move on to the next one.
 */
public class MyJzvdStd extends JzvdStd {

    private PlayListener playListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (playListener != null) {
            // Posted: the player still releases the finished media after this method returns, so
            // a next video set up right here would be released with it.
            post(new Runnable() {
                @Override
                public void run() {
                    if (playListener != null) {
                        playListener.onStateAutoComplete();
                    }
                }
            });
        }
    }

    public interface PlayListener {
        void onStateAutoComplete();
    }
}
