package com.lordenor.teachparent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the cover picture of a local video and saves it as a JPEG for upload.
 */
public class VideoUtils {

    private volatile static VideoUtils videoUtils;

    private VideoUtils() {
    }

    public static VideoUtils getInstance() {
        if (videoUtils == null) {
            synchronized (VideoUtils.class) {
                if (videoUtils == null) videoUtils = new VideoUtils();
            }
        }
        return videoUtils;
    }

    /**
     * The first frame of the video at path, or null when it cannot be read.
     */
    public Bitmap createVideoThumbnail(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes bitmap to "name.jpg" in the app's cache folder and returns the file, or null when
     * there is no bitmap or the write fails.
     */
    public File bitmap2File(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, (TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            file.delete();
            return null;
        }
        return file;
    }
}
