// Stand-in for the forked PictureSelector library (com.luck.picture.lib), not served by any registry: only the members this app calls.
package com.luck.picture.lib;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Collects the choices of one gallery or camera selection; forResult starts it. The gallery and
 * camera are Android's own, so setters about the look of a gallery screen, cropping and
 * compression are accepted and ignored.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final PictureSelectionConfig config = new PictureSelectionConfig();

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        config.chooseMode = chooseMode;
        config.camera = camera;
    }

    /** At most this many items in all. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    /** At most this many pictures. */
    public PictureSelectionModel maxImageSelectNum(int maxImageSelectNum) {
        config.maxImageSelectNum = maxImageSelectNum;
        return this;
    }

    /** At most this many videos. */
    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        config.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    /** PictureConfig.SINGLE keeps one item, MULTIPLE allows several. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    /** false drops GIF pictures from the result. */
    public PictureSelectionModel isGif(boolean isGif) {
        config.isGif = isGif;
        return this;
    }

    /** false keeps only items of the first item's kind (pictures or videos). */
    public PictureSelectionModel isWithVideoImage(boolean isWithVideoImage) {
        config.isWithVideoImage = isWithVideoImage;
        return this;
    }

    /** Also becomes PictureSelectionConfig.imageEngine, which the viewer uses. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        PictureSelectionConfig.imageEngine = engine;
        return this;
    }

    /** Camera tile in the gallery screen: ignored. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    /** Gallery screen layout: ignored. */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** Gallery screen preview: ignored. */
    public PictureSelectionModel isPreviewImage(boolean isPreviewImage) {
        return this;
    }

    /** Gallery screen recording button: ignored. */
    public PictureSelectionModel recordVideo(boolean recordVideo) {
        return this;
    }

    /** Gallery screen animation: ignored. */
    public PictureSelectionModel isZoomAnim(boolean isZoomAnim) {
        return this;
    }

    /** Cropping: ignored, nothing is cropped. */
    public PictureSelectionModel isEnableCrop(boolean isEnableCrop) {
        return this;
    }

    /** Compression: ignored, nothing is compressed. */
    public PictureSelectionModel isCompress(boolean isCompress) {
        return this;
    }

    /** Video length filter of the gallery screen: ignored. */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return this;
    }

    /** Cropping: ignored. */
    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    /** Cropping: ignored. */
    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        return this;
    }

    /** Cropping: ignored. */
    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    /** Cropping: ignored. */
    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    /** Opens the gallery or the camera; the result comes to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        config.requestCode = requestCode;
        selector.start(config);
    }
}
