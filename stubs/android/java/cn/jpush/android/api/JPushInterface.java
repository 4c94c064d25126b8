// Stand-in for the JPush Android client (cn.jpush.android), not served by any registry: only the members this app calls.
// JPush's push server cannot be had here, so nothing is registered with it and no push ever arrives from it;
// alias and tags are only logged, and pushes can be simulated by sending the cn.jpush.android.intent.* broadcasts.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

/** Entry point of the push client: start-up and the user's alias and tags. */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName() + " (no push server: stand-in)");
    }

    /** sequence identifies the request in the push server's answer. */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias #" + sequence + ": " + alias);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        Log.i(TAG, "setTags #" + sequence + ": " + tags);
    }
}
