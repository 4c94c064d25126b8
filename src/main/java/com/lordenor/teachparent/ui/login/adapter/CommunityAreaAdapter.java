/*
 * Shows CommunityAreaBean entries in item_area rows; BaseQuickAdapter inflates each row and
 * convert writes the bean's name into the area_name view.
 */
package com.lordenor.teachparent.ui.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.login.entity.CommunityAreaBean;

import java.util.List;

public class CommunityAreaAdapter extends BaseQuickAdapter<CommunityAreaBean, BaseViewHolder> {
    public CommunityAreaAdapter(List<CommunityAreaBean> data) {
        super(R.layout.item_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityAreaBean item) {
        // Only the name is bound; the bean's other fields never reach the row.
        helper.setText(R.id.area_name, item.getName());
    }
}
