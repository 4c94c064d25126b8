/*
 * Feeds a banner carousel from a list of Integer values. Glide loads each value into the image
 * view of an item_splash_banner_image page, and a fixed title is chosen by the page's position.
 * onCreateHolder inflates the page and stores its image and title views in the inner holder, so
 * onBindView reaches them without repeated lookups. The Context given to the constructor is the
 * one Glide binds its loads to.
 */
package com.lordenor.teachparent.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lordenor.teachparent.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SplashBannerAdapter extends BannerAdapter<Integer, SplashBannerAdapter.BannerViewHolder> {

    /**
     * Context that Glide.with uses for every image load.
     */
    private Context context;

    public SplashBannerAdapter(Context context, List<Integer> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the banner's RecyclerView attaches the page
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splash_banner_image, parent, false);
        ImageView imageView = view.findViewById(R.id.splash_img);
        TextView title = view.findViewById(R.id.splash_title);
        BannerViewHolder holder = new BannerViewHolder(view);
        holder.setTitle(title);
        holder.setImageView(imageView);
        return holder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // The Integer is handed to Glide unchanged as the image source.
        Glide.with(this.context).load(data).into(holder.getImageView());
        // Titles are set only for positions 0, 1 and 2; for any other position the title view is
        // left unchanged.
        if (position == 0) {
            holder.title.setText("专家讲座 · 在线观看");
        } else if (position == 1) {
            holder.title.setText("家教问题 · 即问即答");
        } else if (position == 2) {
            holder.title.setText("海量资源 · 全面交流");
        }
    }

    /**
     * Holds the page's image and title views, filled through the setters right after construction.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView title;

        public BannerViewHolder(View view) {
            super(view);

        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public TextView getTitle() {
            return title;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }
    }
}
