// Stand-in for the forked PictureSelector library (com.luck.picture.lib), not served by any registry: only the members this app calls.
package com.luck.picture.lib.config;

import android.net.Uri;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The choices of one selection. The one started last is kept in current, so that
 * PictureSelector.obtainMultipleResult can apply its limits to what comes back.
 */
public class PictureSelectionConfig {

    /** Loads the pictures of the viewer; set by the app or by PictureSelectionModel.imageEngine. */
    public static ImageEngine imageEngine;
    /** The selection started last, or null. */
    public static PictureSelectionConfig current;

    public int chooseMode = PictureMimeType.ofAll();
    public boolean camera;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    /** 0: no limit of its own, only maxSelectNum. */
    public int maxImageSelectNum;
    /** 0: no limit of its own, only maxSelectNum. */
    public int maxVideoSelectNum;
    public boolean isGif = true;
    public boolean isWithVideoImage = true;
    public int requestCode;
    /** Where the camera was asked to write, with that file's type and name. */
    public Uri cameraUri;
    public String cameraMimeType;
    public String cameraFileName;
}
