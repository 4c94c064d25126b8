// Stand-in for the JPush Android client (cn.jpush.android), not served by any registry: only the members this app calls.
// JPush's push server cannot be had here, so nothing is registered with it and no push ever arrives from it;
// alias and tags are only logged, and pushes can be simulated by sending the cn.jpush.android.intent.* broadcasts.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Receives the push client's own messages; the app's subclass adds nothing, so each is logged. */
public class JPushMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive " + intent.getAction() + " " + intent.getExtras());
    }
}
