package com.lordenor.teachparent.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows the HTML that articles, courses, bulletins and events carry: as styled text with its
 * pictures (loaded with Glide, scaled to the text width), as a one-line summary, or measured in
 * lines.
 */
public class RichTextUtils {

    private volatile static RichTextUtils richTextUtils;

    private RichTextUtils() {
    }

    public static RichTextUtils getRichTextUtils() {
        if (richTextUtils == null) {
            synchronized (RichTextUtils.class) {
                if (richTextUtils == null) richTextUtils = new RichTextUtils();
            }
        }
        return richTextUtils;
    }

    /**
     * Renders html into textView; links can be tapped. Pictures appear once they have loaded. A
     * null html clears the text.
     */
    public void setRichText(String html, Context context, TextView textView) {
        if (TextUtils.isEmpty(html)) {
            textView.setText("");
            return;
        }
        Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY,
                new GlideImageGetter(context, textView), null);
        textView.setText(spanned);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The height of one line of text drawn with paint, in pixels. A paint whose font reports no
     * metrics counts its text size.
     */
    public int measureText(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int height = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        return height > 0 ? height : (int) Math.ceil(paint.getTextSize());
    }

    /**
     * Whether the plain text of html needs more than maxLines lines in textView. Before the view
     * has been laid out the screen width, less padding and margins, stands in for its width.
     */
    public boolean ellipsize(TextView textView, int maxLines, String html) {
        if (TextUtils.isEmpty(html)) {
            return false;
        }
        CharSequence text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        int width = textView.getWidth();
        if (width <= 0) {
            width = textView.getResources().getDisplayMetrics().widthPixels;
            if (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                width -= params.leftMargin + params.rightMargin;
            }
        }
        width -= textView.getPaddingLeft() + textView.getPaddingRight();
        if (width <= 0) {
            return false;
        }
        StaticLayout layout = new StaticLayout(text, textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), false);
        return layout.getLineCount() > maxLines;
    }

    /**
     * The text of the first paragraph that has any, without markup, e.g. "<p><img src=a.png></p>
     * <p>Hello <b>you</b></p><p>More</p>" gives "Hello you". Empty when there is none.
     */
    public String cutFirstTagRichText(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        String text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        for (String line : text.split("\n")) {
            // U+FFFC stands where a picture was; U+00A0 comes from &nbsp;.
            String plain = line.replace('\uFFFC', ' ').replace('\u00A0', ' ').trim();
            if (!plain.isEmpty()) {
                return plain;
            }
        }
        return "";
    }

    /**
     * Gives Html an empty drawable for each picture and fills it when Glide has the image, then
     * lays the text out again.
     */
    private static class GlideImageGetter implements Html.ImageGetter {
        private final Context context;
        private final TextView textView;

        GlideImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final HolderDrawable holder = new HolderDrawable();
            if (TextUtils.isEmpty(source)) {
                return holder;
            }
            Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (maxWidth <= 0) {
                        maxWidth = textView.getResources().getDisplayMetrics().widthPixels;
                    }
                    int width = Math.max(resource.getIntrinsicWidth(), 1);
                    int height = Math.max(resource.getIntrinsicHeight(), 1);
                    if (width > maxWidth) {
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    resource.setBounds(0, 0, width, height);
                    holder.setDrawable(resource);
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return holder;
        }
    }

    private static class HolderDrawable extends Drawable {
        private Drawable drawable;

        void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            setBounds(drawable.getBounds());
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
