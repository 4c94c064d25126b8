/*
 * Shows tag strings as framed text chips. By default, each chip's text and frame color come from
 * UtilsTools.getColor for the chip's adapter position. setTextColor replaces that with one color
 * for every chip.
 */
package com.lordenor.teachparent.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.utils.FrameTextView;
import com.lordenor.teachparent.utils.UtilsTools;

import java.util.List;

public class ArticleTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 marks "no fixed color", which selects the per-position colors in convert.
     */
    private int textColor = -1;
    private List<String> data;

    public ArticleTagAdapter(List<String> list) {
        super(R.layout.item_tab, list);
        data = list;
    }

    public void setTextColor(int color){
        this.textColor = color;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable String item) {
        FrameTextView tv = helper.getView(R.id.article_tab);
        tv.setText(item);
        if (textColor == -1) {
            // The color depends on the adapter position, so the same tag text can get a different
            // color at a different index.
            int color = UtilsTools.getColor(helper.getAdapterPosition());
            tv.setTextBackgroundColor(color);
            tv.setTextColor(color);
        }else {
            tv.setTextBackgroundColor(textColor);
            tv.setTextColor(textColor);
        }
    }
}
