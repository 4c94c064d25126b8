/*
 * Binds each second-level Q&A comment to a row showing its name, optional title, text and time.
 * The more and reply buttons are registered so that the host handles their taps through the
 * child-click listener.
 */
package com.lordenor.teachparent.ui.home.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.CommentBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class QASecondAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public QASecondAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_qa_second_comment, data);
        addChildClickViewIds(R.id.more_iv,R.id.reply);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommentBean item) {
        holder.setText(R.id.comment_per_name, item.getUserName());
        // An empty or null title hides the title view, while the name, content and time views stay
        // shown.
        if (TextUtils.isEmpty(item.getTitles())){
            holder.setGone(R.id.comment_per_title,true);
        }else {
            holder.setGone(R.id.comment_per_title,false);
            holder.setText(R.id.comment_per_title, item.getTitles());
        }
        holder.setText(R.id.comment_content, item.getContent());
        holder.setText(R.id.comment_time, item.getCreateTime());
    }
}
