/*
 * Binds each publication to an item_press entry showing its cover and name. The cover loads
 * through Glide tied to the constructor's context, with press_cover_demo shown while it loads.
 * Apart from the layout, the binding is the same as PressAdapter's.
 */
package com.lordenor.teachparent.ui.home.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.PublicationBean;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PublicationAdapter extends BaseQuickAdapter<PublicationBean, BaseViewHolder> {
    private Context context;

    public PublicationAdapter(Context context,@Nullable List<PublicationBean> data) {
        super(R.layout.item_press, data);

        this.context=context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PublicationBean item) {
        // The cover is centre-cropped to fill the rounded cover view.
        Glide.with(context).load(item.getCover()).centerCrop().placeholder(R.mipmap.press_cover_demo)
                .into((RoundedImageView)holder.getView(R.id.press_cover));
        holder.setText(R.id.press_name,item.getName());
    }
}
