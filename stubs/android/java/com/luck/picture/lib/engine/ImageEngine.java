// Stand-in for the forked PictureSelector library (com.luck.picture.lib), not served by any registry: only the members this app calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/** Loads pictures for the selector's viewer; the app passes its Glide-based one. */
public interface ImageEngine {

    /** Shows the picture at url (a web address, a file path or a content uri) in imageView. */
    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
