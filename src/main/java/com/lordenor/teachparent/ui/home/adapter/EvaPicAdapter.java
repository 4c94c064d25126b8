/*
 * Shows the photos and videos picked for an evaluation as a grid of thumbnails, each with a delete
 * control and a badge on video items. convert picks which file of the LocalMedia to display, logs
 * its known paths, then loads the thumbnail with Glide. The host reacts to taps on the picture or
 * its delete control through the child-click listener.
 */
package com.lordenor.teachparent.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

public class EvaPicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public EvaPicAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.item_eva_pic, data);
        addChildClickViewIds(R.id.eva_pic_delete, R.id.eva_pic);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LocalMedia item) {
        String pictureType = item.getMimeType();
        String path = "";
        // Path choice: a picture that was cut but not compressed uses the cut path, and any
        // compressed item uses the compressed path. Everything else uses the original path, so a
        // picture that was both cut and compressed shows the compressed file.
        if (item.isCut() && !item.isCompressed()) {
            // 裁剪过
            path = item.getCutPath();
        } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = item.getCompressPath();
        } else {
            // 原图
            path = item.getPath();
        }
        if (item.isCompressed()) {
            // The size is whole kilobytes from integer division, so a 2,500-byte file logs as 2k.
            LogX.i("compress image result:", new File(item.getCompressPath()).length() / 1024 + "k");
            LogX.i("压缩地址::", item.getCompressPath());
        }
        LogX.i("原图地址::", item.getPath());
        LogX.i("RealPath地址::", item.getRealPath());
        LogX.i("AndroidQToPath地址::", item.getAndroidQToPath());
        LogX.i("getOriginalPath地址::", item.getOriginalPath());
        if (item.isCut()) {
            LogX.i("裁剪地址::", item.getCutPath());
        }

        // The video badge follows the MIME type and is shown only for video items.
        if (PictureMimeType.isHasVideo(pictureType) ) {
            holder.setGone(R.id.video_img,false);
        } else {
            holder.setGone(R.id.video_img,true);
        }

        // All variants of the image are cached on disk, and the grey colour fills the cell until
        // the load finishes.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.gray_back)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(holder.itemView.getContext())
                .load(path)
                .apply(requestOptions)
                .into((ImageView) holder.getView(R.id.eva_pic));
    }
}
