// Stand-in for the forked PictureSelector library (com.luck.picture.lib), not served by any registry: only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.callback.AnswerTimeoutCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures and videos through Android's own gallery (ACTION_GET_CONTENT) and camera
 * (MediaStore.ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE, written to a new MediaStore entry), and
 * shows them in a simple full-screen viewer.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";
    /** Lets the static obtainMultipleResult ask the ContentResolver about the picked uris. */
    private static Context appContext;

    private final WeakReference<Activity> activity;
    private int lastRequestCode = -1;

    private PictureSelector(Activity activity) {
        this.activity = new WeakReference<>(activity);
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** chooseMode is PictureMimeType.ofAll(), ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** ofVideo() records a video, anything else takes a picture. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    void start(PictureSelectionConfig config) {
        Activity host = activity.get();
        if (host == null) {
            return;
        }
        // Starts Android's own gallery or camera app. The PictureSelector library instead opens
        // its own gallery activity, where the counts and types are enforced while the user picks.
        Intent intent = config.camera ? cameraIntent(host, config) : galleryIntent(config);
        PictureSelectionConfig.current = config;
        lastRequestCode = config.requestCode;
        try {
            host.startActivityForResult(intent, config.requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "nothing handles " + intent.getAction(), e);
        }
    }

    private static Intent galleryIntent(PictureSelectionConfig config) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config.chooseMode == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else if (config.chooseMode == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        if (maxCount(config) > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    private static Intent cameraIntent(Context context, PictureSelectionConfig config) {
        boolean video = config.chooseMode == PictureMimeType.ofVideo();
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        config.cameraMimeType = video ? "video/mp4" : "image/jpeg";
        config.cameraFileName = (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, config.cameraFileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, config.cameraMimeType);
        try {
            config.cameraUri = context.getContentResolver().insert(video
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.w(TAG, "no MediaStore entry for the camera", e);
        }
        if (config.cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, config.cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }

    private static int maxCount(PictureSelectionConfig config) {
        return config.selectionMode == PictureConfig.SINGLE ? 1 : config.maxSelectNum;
    }

    /**
     * Reads what the gallery or camera returned, in order, keeping only pictures and videos the
     * last started selection allows and within its counts; a toast tells when some were left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The PictureSelector library returns the list its own gallery put into the result
        // intent's extra, without filtering or a toast. Here the list is rebuilt from the returned
        // uris and filtered against the last started config, so a result from another selector's
        // request is judged by that selector's limits.
        PictureSelectionConfig config = PictureSelectionConfig.current;
        if (config == null) {
            config = new PictureSelectionConfig();
            config.maxSelectNum = Integer.MAX_VALUE;
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && config.camera) {
            Uri taken = config.cameraUri != null ? config.cameraUri : saveThumbnail(data, config);
            if (taken != null) {
                uris.add(taken);
            }
        }

        List<LocalMedia> result = new ArrayList<>();
        int images = 0;
        int videos = 0;
        boolean leftOut = false;
        for (Uri uri : uris) {
            LocalMedia media = uri == null ? null : toLocalMedia(uri, config);
            String mimeType = media == null ? null : media.getMimeType();
            boolean image = PictureMimeType.isHasImage(mimeType);
            boolean video = PictureMimeType.isHasVideo(mimeType);
            boolean allowed = (image && config.chooseMode != PictureMimeType.ofVideo())
                    || (video && config.chooseMode != PictureMimeType.ofImage());
            if (!allowed
                    || (!config.isGif && "image/gif".equals(mimeType))
                    || (!config.isWithVideoImage && (image ? videos : images) > 0)
                    || result.size() >= maxCount(config)
                    || (image && config.maxImageSelectNum > 0 && images >= config.maxImageSelectNum)
                    || (video && config.maxVideoSelectNum > 0 && videos >= config.maxVideoSelectNum)) {
                leftOut = true;
                continue;
            }
            if (image) {
                images++;
            } else {
                videos++;
            }
            result.add(media);
        }
        if (leftOut && appContext != null) {
            Toast.makeText(appContext, "部分文件类型不符或超出数量，未选入", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Uri uri, PictureSelectionConfig config) {
        String mimeType = null;
        String fileName = null;
        if (uri.equals(config.cameraUri)) {
            mimeType = config.cameraMimeType;
            fileName = config.cameraFileName;
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && appContext != null) {
            ContentResolver resolver = appContext.getContentResolver();
            try {
                mimeType = resolver.getType(uri);
            } catch (RuntimeException e) {
                Log.w(TAG, "no type for " + uri, e);
            }
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "no name for " + uri, e);
            }
        }
        if (fileName == null) {
            fileName = uri.getLastPathSegment();
        }
        if (mimeType == null && fileName != null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            if (mimeType == null) {
                mimeType = URLConnection.guessContentTypeFromName(fileName);
            }
        }
        // The gallery was asked for one kind only, so an unknown type is that kind.
        if (mimeType == null && config.chooseMode == PictureMimeType.ofImage()) {
            mimeType = "image/*";
        } else if (mimeType == null && config.chooseMode == PictureMimeType.ofVideo()) {
            mimeType = "video/*";
        }
        String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        return new LocalMedia(path, mimeType, fileName, path);
    }

    /** A camera that had no place to write returns a small picture in the "data" extra; it is saved to the cache. */
    private static Uri saveThumbnail(Intent data, PictureSelectionConfig config) {
        Bitmap bitmap = data == null ? null : data.getParcelableExtra("data");
        if (bitmap == null || appContext == null) {
            return null;
        }
        File file = new File(appContext.getCacheDir(), config.cameraFileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w(TAG, "cannot save " + file, e);
            return null;
        }
        return Uri.fromFile(file);
    }

    /** Shows medias full screen from position; a tap shows the next one, after the last it closes. */
    public void externalPicturePreview(int position, List<LocalMedia> medias, int enterAnimation) {
        Activity host = activity.get();
        if (host == null || medias == null || medias.isEmpty()) {
            return;
        }
        // A plain full-screen dialog that only steps forward on a tap and closes after the last
        // item. The PictureSelector library opens its own swipeable preview activity instead. The
        // enterAnimation argument is ignored here.
        Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(host);
        ImageView image = new ImageView(host);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView counter = new TextView(host);
        counter.setTextColor(Color.WHITE);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        int[] index = {Math.max(0, Math.min(position, medias.size() - 1))};
        showPicture(host, image, counter, medias, index[0]);
        image.setOnClickListener(v -> {
            if (index[0] + 1 < medias.size()) {
                index[0]++;
                showPicture(host, image, counter, medias, index[0]);
            } else {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private static void showPicture(Context context, ImageView image, TextView counter, List<LocalMedia> medias, int index) {
        String path = medias.get(index).getPath();
        counter.setText((index + 1) + "/" + medias.size());
        if (path == null) {
            image.setImageDrawable(null);
        } else if (PictureSelectionConfig.imageEngine != null) {
            PictureSelectionConfig.imageEngine.loadImage(context, path, image);
        } else {
            image.setImageURI(toUri(path));
        }
    }

    private static Uri toUri(String path) {
        return path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
    }

    /** Plays the video at path (a file path, a content uri or a web address) full screen. */
    public void externalPictureVideo(String path) {
        Activity host = activity.get();
        if (host == null || path == null) {
            return;
        }
        // A dialog holding a VideoView with a MediaController plays the video. The PictureSelector
        // library starts its own video player activity instead.
        Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(host);
        VideoView videoView = new VideoView(host);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        MediaController controller = new MediaController(host);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(toUri(path));
        dialog.setOnDismissListener(d -> videoView.stopPlayback());
        dialog.setContentView(root);
        dialog.show();
        videoView.start();
    }

    /**
     * Ends the gallery or camera this selector opened (its result comes back cancelled) and asks
     * whether to hand in the answer now that its time is up.
     */
    public void showTimeoutWin(AnswerTimeoutCallback callback) {
        Activity host = activity.get();
        if (host == null || host.isFinishing()) {
            return;
        }
        if (lastRequestCode != -1) {
            host.finishActivity(lastRequestCode);
        }
        new AlertDialog.Builder(host)
                .setTitle("答题时间到")
                .setMessage("作答时间已结束，是否提交答案？")
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> callback.onCancelClick())
                .setPositiveButton("提交", (dialog, which) -> callback.onConfirmClick())
                .show();
    }
}
