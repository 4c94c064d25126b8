/*
 * Binds a list of MajorBean items to item_class_expert rows. Each row shows only the bean's name
 * in profession_tv, and the list it is given is used as the adapter's data.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.qa.entity.MajorBean;

import java.util.List;

public class ClassExpertAdapter extends BaseQuickAdapter<MajorBean, BaseViewHolder> {
    public ClassExpertAdapter(List<MajorBean> data) {
        super(R.layout.item_class_expert, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MajorBean bean) {
        helper.setText(R.id.profession_tv, bean.getName());
    }

}
