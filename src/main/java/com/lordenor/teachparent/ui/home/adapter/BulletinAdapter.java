/*
 * Binds bulletin rows to their update time and title, and registers the detail area for child
 * clicks.
 */
package com.lordenor.teachparent.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.BulletinBean;

import java.util.List;

public class BulletinAdapter extends BaseQuickAdapter<BulletinBean, BaseViewHolder> {

    public BulletinAdapter(List<BulletinBean> list) {
        super(R.layout.item_bulletin,list);
        // Registering detail_rl makes taps on it reach the adapter's child click listener instead
        // of only the row click.
        addChildClickViewIds(R.id.detail_rl);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable BulletinBean item) {
        helper.setText(R.id.bulletin_time,item.getUpdateTime());
        helper.setText(R.id.bulletin_title,item.getTitle());
    }
}
