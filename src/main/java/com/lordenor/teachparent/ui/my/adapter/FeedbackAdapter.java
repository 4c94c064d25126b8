/*
 * Renders each FeedbackBean into the item_feedback layout, putting getCreateTime into
 * feedback_time and getContent into feedback_content. BaseQuickAdapter creates and recycles the
 * row views from the layout id given to its constructor.
 */
package com.lordenor.teachparent.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.my.entity.FeedbackBean;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackBean, BaseViewHolder> {
    public FeedbackAdapter(List<FeedbackBean> datas) {
        super(R.layout.item_feedback,datas);
    }
    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean item) {
        helper.setText(R.id.feedback_time,item.getCreateTime());
        helper.setText(R.id.feedback_content,item.getContent());
    }
}
