/*
 * Binds each publication to an item_home_press card showing its cover and name. The cover loads
 * through Glide bound to the context given to the constructor, and press_cover_demo is shown until
 * the image arrives.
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

public class PressAdapter extends BaseQuickAdapter<PublicationBean, BaseViewHolder> {
    private Context context;

    public PressAdapter(Context context,@Nullable List<PublicationBean> data) {
        super(R.layout.item_home_press, data);

        this.context=context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PublicationBean item) {
        Glide.with(context).load(item.getCover()).centerCrop().placeholder(R.mipmap.press_cover_demo)
                .into((RoundedImageView)holder.getView(R.id.press_cover));
        // The name is set exactly as the bean returns it.
        holder.setText(R.id.press_name,item.getName());
    }
}
