/*
 * Shows a list of image URLs as banner pages. onCreateHolder inflates item_banner_image and keeps
 * only its rounded image view as the holder. onBindView then loads the page's URL into that view
 * with Glide, centre-cropped, with banner_bg shown while it loads.
 */
package com.lordenor.teachparent.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lordenor.teachparent.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerAdapter.BannerViewHolder> {

    /**
     * Glide requests are bound to this context rather than to the parent view's.
     */
    private Context context;

    public ImageBannerAdapter(Context context, List<String> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder's item view is the RoundedImageView found by banner_img, not the root of the
        // inflated layout.
        RoundedImageView imageView = (RoundedImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false).findViewById(R.id.banner_img);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Glide.with(context).load(data).centerCrop().placeholder(R.drawable.banner_bg).into(holder.imageView);
    }

    /**
     * Keeps the image view so that binding does not have to look it up again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;

        public BannerViewHolder(@NonNull RoundedImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
