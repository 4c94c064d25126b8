package com.lordenor.teachparent.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lordenor.lib_core.Utils.DisplayUtils;

/**
 * A tag label: text inside a rounded frame. setTextBackgroundColor draws the frame in the given
 * colour over a faint fill of the same colour, so text in that colour stays readable.
 */
public class FrameTextView extends AppCompatTextView {

    private final GradientDrawable frame = new GradientDrawable();

    public FrameTextView(Context context) {
        super(context);
        init(context);
    }

    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FrameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        frame.setCornerRadius(DisplayUtils.dp2px(context, 2));
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            // Room between the text and the frame when the layout gives none.
            setPadding(DisplayUtils.dp2px(context, 6), DisplayUtils.dp2px(context, 2),
                    DisplayUtils.dp2px(context, 6), DisplayUtils.dp2px(context, 2));
        }
        setTextBackgroundColor(getCurrentTextColor());
    }

    public void setTextBackgroundColor(int color) {
        // The fill is the colour at about 10% opacity.
        frame.setColor(Color.argb(Color.alpha(color) / 10, Color.red(color), Color.green(color), Color.blue(color)));
        frame.setStroke(Math.max(1, DisplayUtils.dp2px(getContext(), 0.5f)), color);
        setBackground(frame);
    }
}
