/*
 * Binds each comment to a row of the comment list, with a preview of one reply below it when the
 * comment has replies. The constructor registers the clickable child views, so the host handles
 * taps on the more, cancel, reply-more and see-all views through the adapter's child-click
 * listener. convert fills the row each time it is bound and sets every visibility on both
 * branches, so a recycled row never keeps state from the comment it showed before.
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

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public CommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_find_comment, data);
        // Only the views listed here raise child-click events, so a new clickable view in
        // item_find_comment must be added to this list.
        addChildClickViewIds(R.id.more_iv, R.id.cancel_comment,R.id.reply_more_iv,R.id.see_all);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommentBean item) {
        //评论
        Glide.with(holder.itemView.getContext()).load(item.getUserPhoto()).circleCrop()
                .placeholder(R.drawable.ic_icon).into((ImageView) holder.getView(R.id.icon));
        // A null or empty user name is shown as blank text.
        holder.setText(R.id.comment_per_name, TextUtils.isEmpty(item.getUserName()) ? "" : item.getUserName());
        // An empty or null title hides the title view rather than leaving an empty label.
        if (TextUtils.isEmpty(item.getTitles())){
            holder.setGone(R.id.comment_per_title,true);
        }else {
            holder.setGone(R.id.comment_per_title,false);
            holder.setText(R.id.comment_per_title, item.getTitles());
        }
        holder.setText(R.id.comment_content, item.getContent());
        holder.setText(R.id.comment_time, item.getCreateTime());

        //回复
        if (item.getChildCount() > 0) {
            holder.setGone(R.id.split_line, true);
            holder.setGone(R.id.reply_count,false);
            holder.setText(R.id.reply_count,item.getChildCount()+"条回复");
            holder.setGone(R.id.reply_comment_ll, false);
            CommentBean childComment = item.getChild();
            Glide.with(holder.itemView.getContext()).load(childComment.getUserPhoto()).circleCrop()
                    .placeholder(R.drawable.ic_icon).into((ImageView) holder.getView(R.id.reply_icon));
            holder.setText(R.id.reply_comment_per_name, TextUtils.isEmpty(childComment.getUserName()) ? "" : childComment.getUserName());
            if (TextUtils.isEmpty(childComment.getTitles())){
                holder.setGone(R.id.reply_comment_per_title,true);
            }else {
                holder.setGone(R.id.reply_comment_per_title,false);
                holder.setText(R.id.reply_comment_per_title, childComment.getTitles());
            }
            holder.setText(R.id.reply_comment_content, childComment.getContent());
            holder.setText(R.id.reply_comment_time, childComment.getCreateTime());
            if (item.getChildCount() > 0) {
                holder.setGone(R.id.see_all, false);
                holder.setText(R.id.see_all, "全部" + item.getChildCount() + "条回复");
            } else {
                holder.setGone(R.id.see_all, true);
            }
        } else {
            // Without replies the split line comes back, and both the reply block and the reply
            // count are hidden.
            holder.setGone(R.id.split_line, false);
            holder.setGone(R.id.reply_comment_ll, true);
            holder.setGone(R.id.reply_count,true);
        }
    }
}
