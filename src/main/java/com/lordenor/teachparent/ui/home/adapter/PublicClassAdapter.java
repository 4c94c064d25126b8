/*
 * Binds each live class to a card showing its cover, title, teacher, campus, start time and view
 * count, then chooses a status badge. A status of 1 marks the class as live, 2 as ended, and any
 * other value as not yet started. Only a live class shows the view count and its label.
 */
package com.lordenor.teachparent.ui.home.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.LiveBean;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PublicClassAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    private Context context;

    public PublicClassAdapter(Context context, List<LiveBean> mDatas) {
        super(R.layout.item_public_class, mDatas);
        this.context=context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LiveBean bean) {
        Glide.with(context).load(bean.getCover()).centerCrop().placeholder(R.mipmap.icon_demo).into((RoundedImageView)helper.getView(R.id.icon));
        helper.setText(R.id.class_title,bean.getName());
        helper.setText(R.id.name,bean.getProfessor());
        helper.setText(R.id.campus_name,bean.getTitle());
        helper.setText(R.id.live_time,bean.getStartTime());
        helper.setText(R.id.per_num,bean.getRecording());//观看次数
        // Each branch sets all five views, so a recycled card never keeps the badge of its
        // previous class. setVisible(false) makes a view invisible but still lets it take up
        // space, so every card keeps the same size.
        if (bean.getStatus()==1){//正在直播
            helper.setVisible(R.id.living_tv,true);
            helper.setVisible(R.id.about_start_tv,false);
            helper.setVisible(R.id.end_tv,false);
            helper.setVisible(R.id.per_num,true);
            helper.setVisible(R.id.per_tv,true);
        }else if (bean.getStatus()==2){//直播结束
            helper.setVisible(R.id.living_tv,false);
            helper.setVisible(R.id.about_start_tv,false);
            helper.setVisible(R.id.end_tv,true);
            helper.setVisible(R.id.per_num,false);
            helper.setVisible(R.id.per_tv,false);
        }else {
            helper.setVisible(R.id.living_tv,false);
            helper.setVisible(R.id.about_start_tv,true);
            helper.setVisible(R.id.end_tv,false);
            helper.setVisible(R.id.per_num,false);
            helper.setVisible(R.id.per_tv,false);
        }
    }


}
