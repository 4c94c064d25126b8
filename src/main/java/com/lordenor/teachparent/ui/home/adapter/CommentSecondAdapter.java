/*
 * Binds each reply of a comment to an item_second_comment row, filling the avatar, name, optional
 * title, text and time from the reply itself. Only the more button on each row raises child-click
 * events.
 */
package com.lordenor.teachparent.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.CommentBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CommentSecondAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public CommentSecondAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_second_comment, data);
        addChildClickViewIds(R.id.reply_more_iv);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommentBean item) {
        // The reply block is made visible on every bind, so a row does not depend on the layout's
        // initial visibility for it.
        holder.setGone(R.id.reply_comment_ll, false);
        Glide.with(holder.itemView.getContext()).load(item.getUserPhoto()).circleCrop()
                .placeholder(R.drawable.ic_icon).into((ImageView) holder.getView(R.id.reply_icon));
        holder.setText(R.id.reply_comment_per_name, TextUtils.isEmpty(item.getUserName()) ? "" : item.getUserName());
        // An empty or null title hides the title view, while the name falls back to blank text.
        if (TextUtils.isEmpty(item.getTitles())){
            holder.setGone(R.id.reply_comment_per_title,true);
        }else {
            holder.setGone(R.id.reply_comment_per_title,false);
            holder.setText(R.id.reply_comment_per_title, item.getTitles());
        }
        holder.setText(R.id.reply_comment_content, item.getContent());
        holder.setText(R.id.reply_comment_time, item.getCreateTime());
    }
}
