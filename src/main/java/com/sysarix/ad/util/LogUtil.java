/*
 * Writes debug logs under TAG, the tag the tests read them by.
 */
package com.sysarix.ad.util;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "SysarixAd";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
