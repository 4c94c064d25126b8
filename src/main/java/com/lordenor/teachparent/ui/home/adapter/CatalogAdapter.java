/*
 * Binds each chapter row to its chapter name.
 */
package com.lordenor.teachparent.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.ChapterBean;

import java.util.List;

public class CatalogAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {

    public CatalogAdapter(List<ChapterBean> list) {
        super(R.layout.item_catalog,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ChapterBean item) {
        // The chapter name is the only field shown per row.
        helper.setText(R.id.catalog_title,item.getChapterName());
    }
}
