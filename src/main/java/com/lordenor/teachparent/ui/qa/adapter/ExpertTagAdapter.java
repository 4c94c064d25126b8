/*
 * Shows each string of the given list as one tag label in an item_expert_tag row. QAExpertAdapter
 * uses it for the comma-separated majors of an expert.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;

import java.util.List;

public class ExpertTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ExpertTagAdapter(List<String> data) {
        super(R.layout.item_expert_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tag, s);

    }
}
