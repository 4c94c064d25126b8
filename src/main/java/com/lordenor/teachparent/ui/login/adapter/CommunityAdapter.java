/*
 * Shows CommunityAreaBean entries in item_school rows, whose school_name view receives each bean's
 * name in convert, called by BaseQuickAdapter once per bound row.
 */
package com.lordenor.teachparent.ui.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.login.entity.CommunityAreaBean;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<CommunityAreaBean, BaseViewHolder> {
    public CommunityAdapter(List<CommunityAreaBean> data) {
        // Uses the item_school row layout although items are CommunityAreaBean, so rows look like
        // school rows.
        super(R.layout.item_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityAreaBean item) {
        helper.setText(R.id.school_name, item.getName());
    }
}
