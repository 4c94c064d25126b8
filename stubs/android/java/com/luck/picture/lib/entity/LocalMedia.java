// Stand-in for the forked PictureSelector library (com.luck.picture.lib), not served by any registry: only the members this app calls.
package com.luck.picture.lib.entity;

/**
 * One picked picture or video. path is a file path, a content uri or a web address; mimeType is
 * "image/jpeg" and the like, or just "image" / "video" / "audio" when the app builds one itself.
 * The stand-in neither crops nor compresses, so cut and compressed stay false and their paths null.
 */
public class LocalMedia {

    private String path;
    private String mimeType;
    private String cover;
    private String fileName;
    private String realPath;
    private String androidQToPath;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;

    public LocalMedia() {
    }

    public LocalMedia(String path, String mimeType, String fileName, String realPath) {
        this.path = path;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.realPath = realPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The picture shown for a video. */
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /** The name of the picked file, e.g. "clip.mp4". */
    public String getFileName() {
        return fileName;
    }

    /** The file path when the media is a local file, else the same as path. */
    public String getRealPath() {
        return realPath;
    }

    /** The path as picked, before any crop or compression. */
    public String getOriginalPath() {
        return path;
    }

    /** A copy in the app's own storage; the stand-in makes none, so it is null. */
    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }
}
