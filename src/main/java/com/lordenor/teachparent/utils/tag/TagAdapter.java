package com.lordenor.teachparent.utils.tag;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.TabBean;

import java.util.List;

/**
 * Tag chips for the tag pickers. Taps on the chip (R.id.tag) and on its remove badge
 * (R.id.cancel) go to the item-child click listener. The badge shows only on a list of the
 * user's own tags (setMine) while editing (setEditable).
 */
public class TagAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    private boolean editable;
    private boolean mine;

    public TagAdapter(boolean editable, List<TabBean> data) {
        super(R.layout.item_tag, data);
        this.editable = editable;
        addChildClickViewIds(R.id.tag, R.id.cancel);
    }

    /**
     * Takes effect at the next bind; callers notify the adapter.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TabBean item) {
        helper.setText(R.id.tag, item.getName());
        helper.setGone(R.id.cancel, !(editable && mine));
    }
}
