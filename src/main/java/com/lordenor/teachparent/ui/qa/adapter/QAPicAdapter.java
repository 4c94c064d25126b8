/*
 * Binds each question or answer resource to a rounded thumbnail loaded by Glide, centre-cropped
 * with a grey placeholder. Items whose type is "3" show their cover image with the video marker
 * visible; every other item loads its own URL and hides the marker.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.qa.entity.ResourcesBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class QAPicAdapter extends BaseQuickAdapter<ResourcesBean, BaseViewHolder> {

    public QAPicAdapter(List<ResourcesBean> data) {
        super(R.layout.item_answer_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourcesBean item) {
        // Writing "3".equals(...) keeps a null type from throwing; such items take the else branch
        // and show as plain images.
        if ("3".equals(item.getType())) {
            Glide.with(helper.itemView.getContext())
                    .load(item.getCover())
                    .centerCrop()
                    .placeholder(R.color.gray_back)
                    .into((RoundedImageView) helper.getView(R.id.answer_pic));
            // Both branches set the marker, because rows are recycled and a marker left from an
            // earlier video item would otherwise linger.
            helper.setGone(R.id.video_img, false);
        } else {
            Glide.with(helper.itemView.getContext())
                    .load(item.getUrl())
                    .centerCrop()
                    .placeholder(R.color.gray_back)
                    .into((RoundedImageView) helper.getView(R.id.answer_pic));
            helper.setGone(R.id.video_img, true);
        }

    }
}
