// Stand-in for the JPush Android client (cn.jpush.android), not served by any registry: only the members this app calls.
// JPush's push server cannot be had here, so nothing is registered with it and no push ever arrives from it;
// alias and tags are only logged, and pushes can be simulated by sending the cn.jpush.android.intent.* broadcasts.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push client's background service. With no push server there is no connection to keep, so it binds nothing. */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
