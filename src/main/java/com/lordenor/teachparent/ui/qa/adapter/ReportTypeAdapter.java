/*
 * Shows each report category as one text row holding its name. The adapter keeps no selection
 * state, so any choosing of a type must come from listeners set on the adapter.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.qa.entity.ReportTypeBean;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<ReportTypeBean, BaseViewHolder> {
    public ReportTypeAdapter(List<ReportTypeBean> data) {
        super(R.layout.item_report_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBean item) {
        helper.setText(R.id.report_type_tv, item.getName());
    }
}
