/*
 * Shows SchoolBean entries, one item_school row each, where BaseQuickAdapter inflates the row and
 * convert puts the school name in school_name.
 */
package com.lordenor.teachparent.ui.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.login.entity.SchoolBean;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {
    public SchoolAdapter(List<SchoolBean> data) {
        super(R.layout.item_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean item) {
        // The row's text is replaced on every bind, so recycled rows never keep an earlier
        // school's name.
        helper.setText(R.id.school_name, item.getName());
    }
}
