/*
 * load caches the app's manifest meta-data in a static field for get; init clears it, so every
 * name maps to itself until load runs again. A failed lookup only logs.
 */
package com.sysarix.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

// The ad ids in the businesses' lists are setting names: their values come from the manifest's <meta-data>.
public class AdConfig {
    private static Bundle metaData = null;

    public static void init() {
        metaData = null;
    }

    public static void load(Context context) {
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.log("AdConfig load failed:" + e.getMessage());
        }
    }

    // The value set for this name in the manifest, or the name itself where none is set.
    public static String get(String name) {
        Object value = metaData == null ? null : metaData.get(name);
        // A set but empty value is returned as it is; only a missing one falls back to the name.
        return value == null ? name : value.toString();
    }
}
