/*
 * Shows ExpertBean cards with a cropped photo, name, title, a count of parents whose questions
 * were solved, and the expert's majors as tags. The majors string is split on commas and shown in
 * a wrapping flex list through ExpertTagAdapter. Touches on that nested list are passed to the
 * card.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.qa.entity.ExpertBean;

import java.util.Arrays;
import java.util.List;

public class QAExpertAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {

    public QAExpertAdapter(List<ExpertBean> data) {
        super(R.layout.item_qa_expert, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean bean) {
        Glide.with(helper.itemView.getContext())
                .load(bean.getPhoto())
                .placeholder(R.mipmap.expert_ic_in)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.expert_icon));
        helper.setText(R.id.expert_name, bean.getProfessorName());
        helper.setText(R.id.expert_title, bean.getTitle());
        // Builds a text like "已解决12名家长的问题" (solved 12 parents' questions) from the resolve count.
        helper.setText(R.id.count, "已解决" + bean.getResolveCount()+ "名家长的问题");
        RecyclerView rv = helper.getView(R.id.expert_tag_rv);
        // Empty or null majors hide the tag list, and no layout manager or adapter is set for it.
        if (TextUtils.isEmpty(bean.getMajors())) {
            rv.setVisibility(View.GONE);
        } else {
            // A string of only commas, such as ",,", splits to an empty array, which hides the
            // list. The layout manager and an empty adapter are still set after that.
            String[] tags = bean.getMajors().split(",");
            if (tags != null && tags.length != 0) {
                rv.setVisibility(View.VISIBLE);
            } else {
                rv.setVisibility(View.GONE);
            }
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(helper.itemView.getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rv.setLayoutManager(flexboxLayoutManager);
            List<String> strings = Arrays.asList(tags);
            rv.setAdapter(new ExpertTagAdapter(strings));
            // Passes touches on the tag list to the card, so tapping a tag still counts as a tap
            // on the card.
            rv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.itemView.onTouchEvent(event);
                }
            });
        }

    }

}
