// Stand-in for RichText (com.zzhoujay.richtext), not served by any registry: only the members this app calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * The app calls only the set-up and the release of this library; its HTML is rendered by the
 * app's own RichTextUtils. initCacheDir makes the directory picture files are cached in, and
 * clear releases what was bound to a tag, which here is nothing.
 */
public class RichText {

    private static final String TAG = "RichText";
    private static File cacheDir;

    private RichText() {
    }

    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        } else {
            Log.w(TAG, "cannot create " + dir);
        }
    }

    /** Nothing is rendered through this library, so no texts are bound to the tag. */
    public static void clear(Object tag) {
        Log.d(TAG, "clear " + tag + " (cache " + cacheDir + ")");
    }
}
