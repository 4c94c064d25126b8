/*
 * Binds learning-progress entries into the item_class layout. For each row, convert loads the
 * cover into a rounded image with Glide and shows the profile through
 * RichTextUtils.cutFirstTagRichText. It also fills the teacher name, title, watch count and rate.
 * The stored context is used only for Glide.with.
 */
package com.lordenor.teachparent.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.my.entity.LearnProgressEntity;
import com.lordenor.teachparent.utils.RichTextUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LearnProgressAdapter extends BaseQuickAdapter<LearnProgressEntity.LearnProgressDataBean.LearnProgressBean, BaseViewHolder> {
    private Context context;

    public LearnProgressAdapter(Context context, List<LearnProgressEntity.LearnProgressDataBean.LearnProgressBean> data) {
        super(R.layout.item_class, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, LearnProgressEntity.LearnProgressDataBean.LearnProgressBean item) {
        // centerCrop fills the rounded view, and study_ic_dome is shown until the cover finishes
        // loading.
        Glide.with(context).load(item.getCover()).centerCrop().placeholder(R.mipmap.study_ic_dome).into((RoundedImageView) helper.getView(R.id.class_icon));
        helper.setText(R.id.class_title,item.getName());
        // A null or empty profile sets an empty string explicitly, so a recycled row never keeps
        // text from its previous item.
        if (!TextUtils.isEmpty(item.getProfile())){
            helper.setText(R.id.class_content, RichTextUtils.getRichTextUtils().cutFirstTagRichText(item.getProfile()));
        }else{
            helper.setText(R.id.class_content, "");
        }
        helper.setText(R.id.name,item.getTeacherName());
        helper.setText(R.id.campus_name,item.getTeacherTitle());
        // Example: a watch count of 12 is rendered as "12 学过", with the same suffix for every row.
        helper.setText(R.id.join_per,item.getWatchCount()+" 学过");
        helper.setText(R.id.has_study,"已学"+item.getRate());
        // The color is applied on every bind, so every row's join_per text gets the same fixed
        // blue.
        helper.setTextColor(R.id.join_per,Color.parseColor("#3296FA"));
    }
}
