/*
 * Builds empty-state views for list screens through one lazily created shared helper. getEmptyView
 * assembles a vertical, centred LinearLayout in code: a fixed-size picture from a drawable
 * resource, then a grey hint below it. The helper keeps no state between calls, so each returned
 * view is independent of earlier ones.
 */
package com.lordenor.teachparent.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.lordenor.lib_core.Utils.DisplayUtils;

/**
 * Builds the empty-list view the list screens hand to their adapters: a picture above a short
 * hint, centred in the list area.
 */
public class ListEmptyHelper {

    private volatile static ListEmptyHelper listEmptyHelper;

    private ListEmptyHelper() {
    }

    public static ListEmptyHelper getListEmptyHelper() {
        if (listEmptyHelper == null) {
            synchronized (ListEmptyHelper.class) {
                if (listEmptyHelper == null) listEmptyHelper = new ListEmptyHelper();
            }
        }
        return listEmptyHelper;
    }

    /**
     * A new view on every call, since a view can only sit in one adapter. An empty text leaves
     * only the picture.
     */
    public View getEmptyView(Context context, @DrawableRes int drawableRes, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Fills the parent both ways so Gravity.CENTER puts the picture and hint in the middle of
        // whatever space the layout is given.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = DisplayUtils.dp2px(context, 30);
        layout.setPadding(padding, padding, padding, padding);

        ImageView image = new ImageView(context);
        image.setImageResource(drawableRes);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The picture is a 160 dp square, and FIT_CENTER scales the drawable inside it without
        // cropping or distortion.
        int size = DisplayUtils.dp2px(context, 160);
        layout.addView(image, new LinearLayout.LayoutParams(size, size));

        TextView hint = new TextView(context);
        hint.setText(text);
        hint.setTextColor(Color.parseColor("#999999"));
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hint.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a 12 dp gap between picture and hint.
        hintParams.topMargin = DisplayUtils.dp2px(context, 12);
        layout.addView(hint, hintParams);
        // A null text counts as empty too; the hint stays in the layout but GONE takes no space,
        // so the picture alone is centred.
        if (TextUtils.isEmpty(text)) {
            hint.setVisibility(View.GONE);
        }
        return layout;
    }
}
