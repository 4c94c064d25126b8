/*
 * A picture picker grid that shows the chosen media and, while fewer than selectMax are chosen,
 * one extra "add" tile at the end. Tapping the add tile calls the add-picture listener. Tapping a
 * picture's delete icon tells the item listener first, then removes the item from the list and
 * updates the grid. The adapter works on the very list passed to setList, so removals here also
 * change the caller's list.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Shared by reference with the caller through setList. setList does not notify the adapter, so
     * the caller must refresh the grid itself.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The upper limit on chosen media. While the list is shorter than this, the add tile is shown.
     * Changing the limit does not trigger a redraw.
     */
    private int selectMax = 4;
    private Context context;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 4: two pictures give 3 positions, 0 and 1 for the pictures and 2
        // for the add tile. Four pictures give 4 positions and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_CAMERA) {
            view = mInflater.inflate(R.layout.qa_add_pic, parent, false);
            return new AddPicViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_qa_pic, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * 是否显示加号
     */
    private boolean isShowAddItem(int position) {
        // The add tile is always the position just past the last picture. When the list is full,
        // getItemCount never reaches that position.
        int size = list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        // The add tile needs no binding, because its click listener is set once when its holder is
        // created.
        if (viewType != TYPE_CAMERA) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.deleteImg.setVisibility(View.VISIBLE);
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it is still correct after earlier items have been removed.
                    int adapterPosition = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        if (mItemClickListener != null) {
                            // The listener is called before the removal, so that position still
                            // points to the media that is being deleted.
                            mItemClickListener.resourceRemove(adapterPosition, v);
                        }
                        list.remove(adapterPosition);
                        // Rows after the removed one must rebind with their new positions. Without
                        // this, their holders would still show the old order.
                        notifyItemRemoved(adapterPosition);
                        notifyItemRangeChanged(adapterPosition, list.size());
                        LogX.i("delete position:", adapterPosition + "--->remove after:" + list.size());
                    }
                }
            });
            LocalMedia media = list.get(position);
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                holder.playVideo.setVisibility(View.VISIBLE);
            } else {
                holder.playVideo.setVisibility(View.GONE);
            }
            String path = "";
            // Chooses which file to show. Cut but not compressed uses the cut path. Compressed,
            // whether cut or not, uses the compressed path. Otherwise the original path is used.
            // For example, a cut and compressed image shows its compressed file.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Logs the compressed file size in kilobytes. File.length() returns 0 if the file
                // is missing, so this logs 0k in that case.
                LogX.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                LogX.i("压缩地址::", media.getCompressPath());
            }
            LogX.i("原图地址::", media.getPath());

            LogX.i("Original地址::", media.getOriginalPath());
            LogX.i("AndroidQ地址::", media.getAndroidQToPath());
            LogX.i("Real地址::", media.getRealPath());

            if (media.isCut()) {
                LogX.i("裁剪地址::", media.getCutPath());
            }
            // Grey placeholder while loading, and the full disk cache kept so the same thumbnails
            // reload quickly when you scroll back.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.gray_back)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(holder.mImg);
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The row click is attached only if a listener is already set when the row is
                // bound. A listener added later affects rows only after they bind again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            int adapterPosition = holder.getAdapterPosition();
                            mItemClickListener.onItemClick(adapterPosition, v);
                        }
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(GridImageAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private OnItemClickListener mItemClickListener;

    public interface
    OnItemClickListener {
        void onItemClick(int position, View v);

        void resourceRemove(int position, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg, deleteImg, playVideo;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.qa_pic);
            deleteImg = view.findViewById(R.id.qa_pic_delete);
            playVideo = view.findViewById(R.id.play_video);
        }
    }

    public class AddPicViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout addPic;

        AddPicViewHolder(View view) {
            super(view);
            addPic = view.findViewById(R.id.add_pic);
            // Checked at click time, so a null add-picture listener just makes the tile do
            // nothing.
            addPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        }
    }

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
