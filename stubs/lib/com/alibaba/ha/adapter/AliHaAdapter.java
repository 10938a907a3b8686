// Stand-in for Alibaba EMAS HA's AliHaAdapter: writes what it is given (start, remote logs, custom errors) to android.util.Log.
package com.alibaba.ha.adapter;

import android.app.Application;
import android.util.Log;

public class AliHaAdapter {
    private static final String TAG = "AliHa";
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    private Application application;

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void preStart(Application application) {
        this.application = application;
        Log.i(TAG, "preStart " + application.getPackageName());
    }

    /** Needs preStart first; returns whether the adapter is started. */
    public boolean start(String appKey, String appSecret, String appVersion) {
        if (application == null) {
            Log.w(TAG, "start before preStart");
            return false;
        }
        Log.i(TAG, "start appKey=" + appKey + " appVersion=" + appVersion);
        return true;
    }

    /** priority: an android.util.Log priority (Log.VERBOSE ... Log.ERROR). */
    public void log(int priority, String module, String tag, String message) {
        Log.println(priority, TAG, module + "/" + tag + ": " + message);
    }

    public void reportCustomError(Throwable error) {
        Log.e(TAG, "custom error", error);
    }
}
