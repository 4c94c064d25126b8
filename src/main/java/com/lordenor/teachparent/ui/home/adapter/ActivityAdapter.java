/*
 * Binds each activity entry into an item row: title, end time, a center-cropped cover loaded by
 * Glide with a gray placeholder, and one of two sign-up labels.
 */
package com.lordenor.teachparent.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.ActivityDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<ActivityDetailBean, BaseViewHolder> {

    public ActivityAdapter(List<ActivityDetailBean> list) {
        super(R.layout.item_activity,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ActivityDetailBean item) {
        helper.setText(R.id.activity_title, item.getTitle());
        helper.setText(R.id.end_time, item.getEndTime());
        Glide.with(helper.itemView.getContext())
                .load(item.getCover())
                .placeholder(R.drawable.gray_bg)
                .centerCrop()
                .into((RoundedImageView) helper.getView(R.id.activity_cover));
        // Exactly one label shows. Signed-up items hide register_now and show registered, and
        // other items do the reverse. Both are set on every bind so that recycled rows never keep
        // a previous item's state.
        if (item.isSignUp()){
            helper.setGone(R.id.register_now,true);
            helper.setGone(R.id.registered,false);
        }else {
            helper.setGone(R.id.register_now,false);
            helper.setGone(R.id.registered,true);
        }
    }
}
