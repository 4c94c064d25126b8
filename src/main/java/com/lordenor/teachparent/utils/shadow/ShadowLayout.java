package com.lordenor.teachparent.utils.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lordenor.lib_core.Utils.DisplayUtils;

/**
 * A FrameLayout drawn as a white rounded card with a soft grey shadow around it. The shadow
 * takes room inside the layout's padding: without padding from the layout, the padding becomes
 * the shadow width.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();
    private float cornerRadius;
    private int shadowWidth;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = DisplayUtils.dp2px(context, 8);
        shadowWidth = DisplayUtils.dp2px(context, 6);
        cardPaint.setColor(Color.WHITE);
        cardPaint.setShadowLayer(shadowWidth * 2 / 3f, 0, shadowWidth / 3f, Color.parseColor("#33000000"));
        // setShadowLayer draws only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(shadowWidth, shadowWidth, shadowWidth, shadowWidth);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        cardRect.set(shadowWidth, shadowWidth, getWidth() - shadowWidth, getHeight() - shadowWidth);
        canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, cardPaint);
        super.onDraw(canvas);
    }
}
