/*
 * Shows the picture paths of an answer as rounded thumbnails and puts a video badge on the one
 * that matches the video thumbnail path.
 */
package com.lordenor.teachparent.ui.home.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyEvaPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * While this is empty no item gets the badge, and otherwise only an exact string match shows
     * it.
     */
    private String videoThumbPath = "";

    public MyEvaPicAdapter(@Nullable List<String> data) {
        super(R.layout.item_answer_pic, data);
    }

    public void setVideoThumbPath(String videoThumbPath) {
        this.videoThumbPath = videoThumbPath;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        if (!TextUtils.isEmpty(videoThumbPath) && videoThumbPath.equals(item)) {
            holder.setGone(R.id.video_img, false);
        } else {
            holder.setGone(R.id.video_img, true);
        }
        // For video sources Glide takes the frame at 1,000,000 microseconds, one second in. Every
        // item is centre-cropped, with gray_tv_bg shown while it loads.
        Glide.with(holder.itemView.getContext()).setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop().placeholder(R.drawable.gray_tv_bg)).load(item).into((RoundedImageView) holder.getView(R.id.answer_pic));
    }
}
