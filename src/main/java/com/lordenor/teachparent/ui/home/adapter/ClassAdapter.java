/*
 * Binds course rows with a Glide cover and placeholder, name, a teaser cut from the course
 * profile, teacher name and title, watch count, and study progress. The value set through
 * setSource changes only the color of the watch count.
 */
package com.lordenor.teachparent.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.ClassBean;
import com.lordenor.teachparent.utils.RichTextUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    private Context context;
    /**
     * 0, the default, selects the first watch-count color in convert, and any other value selects
     * the second.
     */
    private int source = 0;

    public ClassAdapter(Context context, List<ClassBean> list) {
        super(R.layout.item_class, list);
        this.context = context;
    }

    public void setSource(int source){
        this.source = source;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ClassBean item) {
        Glide.with(context)
                .load(item.getCover())
                .centerCrop()
                .placeholder(R.mipmap.study_ic_dome)
                .into((RoundedImageView) helper.getView(R.id.class_icon));
        helper.setText(R.id.class_title, item.getName());
        // When cutFirstTagRichText returns an empty string, the content view is hidden so the row
        // collapses instead of showing a blank line.
        String content = RichTextUtils.getRichTextUtils().cutFirstTagRichText(item.getProfile());
        if (TextUtils.isEmpty(content)){
            helper.setGone(R.id.class_content,true);
        }else {
            helper.setGone(R.id.class_content,false);
            helper.setText(R.id.class_content, content);
        }

        helper.setText(R.id.name, item.getTeacherName());
        helper.setText(R.id.campus_name, item.getTeacherTitle());
        helper.setText(R.id.join_per, item.getWatchCount() + " 学过");
        // Example: a rate of "35%" shows 已学35%, and a null or empty rate shows 已学0%. The rate is
        // used as given, so any percent sign must already be in it.
        if (!TextUtils.isEmpty(item.getRate())) {//视频的进度
            helper.setText(R.id.has_study, "已学" + item.getRate());
        } else {
            helper.setText(R.id.has_study, "已学0%");
        }
        // Both branches set the color on every bind, so recycled rows never keep the color of an
        // earlier source.
        if (source == 0) {
            helper.setTextColor(R.id.join_per,(Color.parseColor("#FFDE7625")));
        }else {
            helper.setTextColor(R.id.join_per, Color.parseColor("#3296FA"));
        }
    }
}
