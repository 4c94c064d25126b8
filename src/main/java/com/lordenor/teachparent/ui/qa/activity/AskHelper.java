/*
 * Tracks the media a user picks for a question, within a limit on images and videos. From that
 * list it derives upload entries, video thumbnails and the comma-joined URLs sent to the server.
 * Each change made through addMedias, setLocalMedias or resourceRemove calls updateResourceInfo.
 * That method rebuilds the counts, the ResourcesBean list and the VideoBean list so their indexes
 * match positions in medias. The left-count methods read those counts to size the next pick.
 * createVideoThumbnail works on the current video list, and clearCacheFile later deletes the
 * thumbnail files and, above API 28, the copied video paths it recorded.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.ui.qa.entity.ResourcesBean;
import com.lordenor.teachparent.utils.QFileExt;
import com.lordenor.teachparent.utils.VideoUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AskHelper {

  /**
   * Type codes stored on each ResourcesBean by updateResourceInfo.
   */
  public static final String IMAGE_TYPE = "1";
  public static final String AUDIO_TYPE = "2";
  public static final String VIDEO_TYPE = "3";

  private static final String TAG = "AskHelper";

  /**
   * imageCount and videoCount are recomputed from medias on every update; maxResourceCount is the
   * sum of the two limits.
   */
  private int maxImageCount, maxVideoCount, maxResourceCount, imageCount, videoCount;
  private Context context;
  // 提交到后台的图片路径
  private String imageUploadUrls = "";
  // 提交到后台的视频路径
  private String videoUrls = "";

  /**
   * Holds one entry per video in medias, each carrying that video's position in medias.
   */
  private List<VideoBean> videoBeans;
  private List<LocalMedia> medias;
  private List<ResourcesBean> resources;

  public AskHelper(int maxImageCount, int maxVideoCount, Context context) {
    this.maxResourceCount = 4;
    this.maxImageCount = 3;
    this.maxVideoCount = 1;
    this.maxImageCount = maxImageCount;
    this.maxVideoCount = maxVideoCount;
    // The defaults above are overwritten by the arguments, so limits of 3 and 1 give a total of 4.
    this.maxResourceCount = this.maxImageCount + this.maxVideoCount;
    medias = new ArrayList<>();
    resources = new ArrayList<>();
    videoBeans = new ArrayList<>();
    this.context = context;
  }

  public void addMedias(List<LocalMedia> list) {
    // When the new total goes over the limit, the whole list is still kept and a toast shows the
    // image and video limits; no entry is dropped here.
    medias.addAll(list);
    if (medias.size() > maxResourceCount) {
      ToastUtils.showShort("最多选择" + maxImageCount + "张图片，" + maxVideoCount + "段视频");
    }
    updateResourceInfo();
  }

  public void setLocalMedias(List<LocalMedia> list) {
    // Replaces the selection instead of appending, then rebuilds the derived state the same way as
    // addMedias.
    medias.clear();
    medias.addAll(list);
    if (medias.size() > maxResourceCount) {
      ToastUtils.showShort("最多选择" + maxImageCount + "张图片，" + maxVideoCount + "段视频");
    }
    updateResourceInfo();
  }

  /**
   * Rebuilds the counts and both lists from scratch so every index stays aligned with medias after
   * adds and removals.
   */
  private void updateResourceInfo() {
    imageCount = 0;
    videoCount = 0;

    videoBeans.clear();
    resources.clear();
    // index is the position in medias; media that is neither image nor video still gets a
    // ResourcesBean holding only its index, so positions keep matching.
    int index = 0;
    for (LocalMedia media : medias) {
      ResourcesBean resourcesBean = new ResourcesBean(index);
      if (PictureMimeType.isHasImage(media.getMimeType())) {
        resourcesBean.setType(IMAGE_TYPE);
        imageCount++;
        // Only remote paths are copied into the URL; local files are left without a URL here.
        if (isHttpPic(media.getPath())) {
          resourcesBean.setUrl(media.getPath());
        }
      } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
        resourcesBean.setType(VIDEO_TYPE);
        videoCount++;
        videoBeans.add(new VideoBean(index));
        if (isHttpPic(media.getPath())) {
          resourcesBean.setUrl(media.getPath());
          // A remote video also carries its cover from the LocalMedia.
          resourcesBean.setCover(media.getCover());
        }
      }

      resources.add(resourcesBean);
      index++;
    }
  }

  public int getLeftResourceCount() {
    // A full selection returns 0 with a toast, for example 4 items picked under limits of 3 and 1.
    if (medias.size() >= maxResourceCount) {
      ToastUtils.showShort("最多选择" + maxImageCount + "张图片，" + maxVideoCount + "段视频");
      return 0;
    }
    // Otherwise the result is the total limit minus the counted images and videos, for example 4 −
    // (2 + 1) = 1. Media of other types sit in medias but are not counted here.
    if (maxResourceCount <= videoCount + imageCount) {
      return 0;
    } else {
      return maxResourceCount - (videoCount + imageCount);
    }
  }

  public int getLeftVideoCount() {
    if (medias.size() >= maxResourceCount) {
      ToastUtils.showShort("最多选择" + maxImageCount + "张图片，" + maxVideoCount + "段视频");
      return 0;
    }
    // With a limit of 1, one video already picked gives 0 and none gives 1.
    if (maxVideoCount <= videoCount) {
      return 0;
    } else {
      return maxVideoCount - videoCount;
    }
  }

  public int getLeftImageCount() {
    if (medias.size() >= maxResourceCount) {
      ToastUtils.showShort("最多选择" + maxImageCount + "张图片，" + maxVideoCount + "段视频");
      return 0;
    }
    // With a limit of 3 and 1 image picked this returns 2, as long as the overall list is not
    // full.
    if (maxImageCount <= imageCount) {
      return 0;
    } else {
      return maxImageCount - imageCount;
    }
  }

  public boolean isHttpPic(String path) {
    return PictureMimeType.isHasHttp(path);
  }

  public void addImageUrl(String url) {
    // Builds a comma-separated list: the first URL stands alone and each later one is prefixed by
    // a comma, so a then b gives a,b.
    if (TextUtils.isEmpty(imageUploadUrls)) {
      imageUploadUrls = url;
    } else {
      imageUploadUrls += "," + url;
    }
  }

  public void addVideoUrl(String url) {
    if (TextUtils.isEmpty(videoUrls)) {
      videoUrls = url;
    } else {
      videoUrls += "," + url;
    }
  }

  public void createVideoThumbnail() {
    // Nothing to do when no media has been picked.
    if (medias == null || medias.size() <= 0) {
      return;
    }
    for (VideoBean videoBean : videoBeans) {
      // A video index outside medias is skipped, which covers the case where the lists were
      // replaced through the setters without a rebuild.
      if (videoBean.videoIndex >= 0 && videoBean.videoIndex < medias.size()) {
        LocalMedia localMedia = medias.get(videoBean.videoIndex);
        LogX.d(TAG, "video path >>>" + localMedia.getPath());
        String videoPath = localMedia.getPath();
        // Empty paths and remote videos get no thumbnail.
        if (TextUtils.isEmpty(videoPath) || isHttpPic(videoPath)) {
          continue;
        }
        File file1 = new File(videoPath);
        // A path that is not an existing file, such as a content URI, is resolved to a file path
        // through QFileExt. That path is stored as the copy so dealFile can reuse it and
        // clearCacheFile can delete it.
        if (!file1.exists()) {
          videoPath = QFileExt.getQFileExt().getFileAbsolutePath(context, Uri.parse(localMedia.getPath()));
          videoBean.setCopyVideoPath(videoPath);
        }

        Bitmap videoThumbnail = VideoUtils.getInstance().createVideoThumbnail(videoPath);
        videoBean.setVideoThumbnail(videoThumbnail);
        // The thumbnail is written to a file only when a bitmap could be made.
        if (videoThumbnail != null) {
          videoBean.setVideoThumbnailFile(changeVideoThumbToFile(context, videoBean));
        } else {
          LogX.e(TAG, "videoThumbnail null");
        }
      }
    }
  }

  /**
   * Returns the file to upload for a path, falling back to a resolved copy when the path is not an
   * existing file. Above API 28, it first tries a copyPath that exists, then the video's recorded
   * copy, and only then resolves again. At 28 and below it always resolves again. If no copy path
   * is found, the missing original is returned, so callers must check exists().
   */
  public File dealFile(String path, String copyPath, String mimeType, VideoBean videoBean) {
    File file = new File(path);
    if (!file.exists()) {
      if (Build.VERSION.SDK_INT > 28) {
        if (TextUtils.isEmpty(copyPath) || !(new File(copyPath).exists())) {
          if (PictureMimeType.isHasVideo(mimeType) && videoBean != null && !TextUtils.isEmpty(videoBean.getCopyVideoPath())) {
            copyPath = videoBean.getCopyVideoPath();
          } else {
            copyPath = QFileExt.getQFileExt().getFileAbsolutePath(context, Uri.parse(path));
          }
        }
      } else {
        copyPath = QFileExt.getQFileExt().getFileAbsolutePath(context, Uri.parse(path));
      }
      if (!TextUtils.isEmpty(copyPath)) {
        file = new File(copyPath);
        LogX.d(TAG, "path:" + copyPath);
      }
    }
    LogX.e(TAG, "uploadFile exist>>" + file.exists());
    return file;
  }

  /**
   * Returns the VideoBean whose index equals the given media position, or null for images and for
   * positions with no video.
   */
  public VideoBean isVideo(int index) {
    for (VideoBean videoBean : videoBeans) {
      if (videoBean.getVideoIndex() == index) {
        return videoBean;
      }
    }
    return null;
  }

  public int uploadResourceCount() {
    // Each video counts once as a resource and once more through its VideoBean, so 2 images and 1
    // video give 4.
    return resources.size() + videoBeans.size();
  }

  public File changeVideoThumbToFile(Context context, VideoBean videoBean) {
    // A null bean or an index past the end of medias gives null.
    if (videoBean == null || videoBean.getVideoIndex() >= medias.size()) {
      return null;
    } else {
      LocalMedia localMedia = medias.get(videoBean.getVideoIndex());
      String name = localMedia.getFileName();
      // Strips only the last extension, so clip.v1.mp4 becomes clip.v1; a name without a dot is
      // used as is.
      int end = name.lastIndexOf(".");
      if (end != -1) {
        name = name.substring(0, name.lastIndexOf("."));
      }
      File file = VideoUtils.getInstance().bitmap2File(context, videoBean.videoThumbnail, name);
      if (file != null) {
        // The path is recorded so clearCacheFile can delete the thumbnail later.
        videoBean.setVideoThumbnailPath(file.getPath());
      }
      return file;
    }
  }

  public void clearCacheFile() {
    for (VideoBean videoBean : videoBeans) {
      if (!TextUtils.isEmpty(videoBean.videoThumbnailPath)) {
        File file = new File(videoBean.videoThumbnailPath);
        if (file.exists()) {
          file.delete();
        }
      }

      // Copied videos are deleted only on API levels above 28.
      if (Build.VERSION.SDK_INT > 28) {
        if(!TextUtils.isEmpty(videoBean.copyVideoPath)){
          File file = new File(videoBean.copyVideoPath);
          if (file.exists()) {
            file.delete();
          }
        }
      }
    }
  }


  public ResourcesBean getResources(int index) {
    // Out-of-range indexes give null instead of throwing.
    if (index < 0 || index >= resources.size()) {
      return null;
    }
    return resources.get(index);
  }

  public void resourceRemove(int index) {
    // An out-of-range index is ignored. Removing an item shifts later items down, and the rebuild
    // renumbers every resource and VideoBean.
    if (index < 0 || index >= medias.size()) {
      return;
    }
    medias.remove(index);
    updateResourceInfo();
  }

  public String getImageUploadUrls() {
    return imageUploadUrls;
  }

  public void setImageUploadUrls(String imageUploadUrls) {
    this.imageUploadUrls = imageUploadUrls;
  }

  public int getVideoIndex() {
    // Returns the position in medias of the first video, or -1 when no video is picked.
    if (videoBeans != null && videoBeans.size() > 0) {
      return videoBeans.get(0).videoIndex;
    }
    return -1;
  }

  public String getVideoUrls() {
    return videoUrls;
  }

  public void setVideoUrls(String videoUrls) {
    this.videoUrls = videoUrls;
  }

  public List<VideoBean> getVideoBeans() {
    return videoBeans;
  }

  public void setVideoBeans(List<VideoBean> videoBeans) {
    this.videoBeans = videoBeans;
  }

  public List<LocalMedia> getMedias() {
    return medias;
  }

  /**
   * Setting a list directly skips updateResourceInfo, so the counts and the other lists are not
   * recomputed.
   */
  public void setMedias(List<LocalMedia> medias) {
    this.medias = medias;
  }

  public List<ResourcesBean> getResources() {
    return resources;
  }

  public void setResources(List<ResourcesBean> resources) {
    this.resources = resources;
  }

  public int getMaxResourceCount() {
    return maxResourceCount;
  }

  /**
   * Changing this alone leaves maxImageCount and maxVideoCount as they are, and the toast still
   * reports those two values.
   */
  public void setMaxResourceCount(int maxResourceCount) {
    this.maxResourceCount = maxResourceCount;
  }

  public int getMaxImageCount() {
    return maxImageCount;
  }

  public void setMaxImageCount(int maxImageCount) {
    this.maxImageCount = maxImageCount;
  }

  public int getImageCount() {
    return imageCount;
  }

  public void setImageCount(int imageCount) {
    this.imageCount = imageCount;
  }

  public int getMaxVideoCount() {
    return maxVideoCount;
  }

  public void setMaxVideoCount(int maxVideoCount) {
    this.maxVideoCount = maxVideoCount;
  }

  public int getVideoCount() {
    return videoCount;
  }

  public void setVideoCount(int videoCount) {
    this.videoCount = videoCount;
  }

  /**
   * Per-video state: its position in medias, the thumbnail bitmap, the thumbnail file and its
   * path, and any resolved copy path. It is an inner class, so each instance belongs to an
   * AskHelper.
   */
  public class VideoBean {
    public Bitmap videoThumbnail;
    public File videoThumbnailFile;
    public String videoThumbnailPath;
    public String copyVideoPath;
    public int videoIndex = -1;
    public int loadCount = 0;


    public VideoBean(int videoIndex) {
      this.videoIndex = videoIndex;
    }

    public Bitmap getVideoThumbnail() {
      return videoThumbnail;
    }

    public File getVideoThumbnailFile() {
      return videoThumbnailFile;
    }

    public void setVideoThumbnailFile(File videoThumbnailFile) {
      this.videoThumbnailFile = videoThumbnailFile;
    }

    public void setVideoThumbnail(Bitmap videoThumbnail) {
      this.videoThumbnail = videoThumbnail;
    }

    public String getVideoThumbnailPath() {
      return videoThumbnailPath;
    }

    public void setVideoThumbnailPath(String videoThumbnailPath) {
      this.videoThumbnailPath = videoThumbnailPath;
    }

    public String getCopyVideoPath() {
      return copyVideoPath;
    }

    public void setCopyVideoPath(String copyVideoPath) {
      this.copyVideoPath = copyVideoPath;
    }

    public int getVideoIndex() {
      return videoIndex;
    }

    public void setVideoIndex(int videoIndex) {
      this.videoIndex = videoIndex;
    }

    public int getLoadCount() {
      return loadCount;
    }

    public void setLoadCount(int loadCount) {
      this.loadCount = loadCount;
    }
  }

}
