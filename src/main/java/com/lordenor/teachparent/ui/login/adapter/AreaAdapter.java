/*
 * Shows a list of AreaBean entries, one item_area row each, where BaseQuickAdapter inflates the
 * row and calls convert to write the bean's name into area_name.
 */
package com.lordenor.teachparent.ui.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.login.entity.AreaBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {
    public AreaAdapter(List<AreaBean> data) {
        // The layout id given here is the row layout for every position.
        super(R.layout.item_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        helper.setText(R.id.area_name, item.getName());
    }
}
