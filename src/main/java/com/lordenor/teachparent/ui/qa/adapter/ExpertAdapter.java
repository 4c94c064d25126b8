/*
 * Shows ExpertBean items as item_expert rows with the professor's name, title and photo. The photo
 * is loaded by Glide, cropped to a circle, and shows expert_ic until it loads or if it fails.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.qa.entity.ExpertBean;

import java.util.List;

public class ExpertAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {

    public ExpertAdapter(List<ExpertBean> data) {
        super(R.layout.item_expert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean bean) {
        helper.setText(R.id.name, bean.getProfessorName());
        helper.setText(R.id.expert_title, bean.getTitle());
        Glide.with(helper
                .itemView
                .getContext())
                .load(bean
                        .getPhoto())
                .circleCrop()
                .placeholder(R.mipmap.expert_ic)
                .into((ImageView) helper.getView(R.id.expert_icon));
        // Both branches set the badge, because rows are recycled. A recycled row must not keep the
        // online state of the expert it showed before.
        if (bean.isOnline()) {
            helper.setGone(R.id.online_iv, false);
        } else {
            helper.setGone(R.id.online_iv, true);
        }
    }
}
