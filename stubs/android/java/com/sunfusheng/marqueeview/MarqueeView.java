// Stand-in for MarqueeView (com.sunfusheng.marqueeview), not served by any registry: only the members this app calls.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one line per item and flips upwards to the next every three seconds. Each line's text is
 * the item itself when it is a CharSequence, else its toString().
 */
public class MarqueeView<T> extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /** Replaces the lines with one per item of messages and starts flipping. */
    public void startWithList(List<T> messages) {
        removeAllViews();
        clearAnimation();
        if (messages != null) {
            for (T message : messages) {
                TextView line = new TextView(getContext());
                line.setText(message instanceof CharSequence ? (CharSequence) message : String.valueOf(message));
                line.setSingleLine(true);
                line.setEllipsize(TextUtils.TruncateAt.END);
                line.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        startFlipping();
    }

    /** A marquee with fewer than two lines has nothing to flip, so it does not flip. */
    @Override
    public void startFlipping() {
        if (getChildCount() < 2) {
            stopFlipping();
            return;
        }
        super.startFlipping();
    }

    private static Animation slide(float fromYDelta, float toYDelta) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
