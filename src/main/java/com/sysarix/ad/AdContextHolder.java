/*
 * Lazy singleton holding the Context and Activity that every platform ad builds its views on and
 * shows with; both stay null until init is called.
 */
package com.sysarix.ad;

import android.app.Activity;
import android.content.Context;

public class AdContextHolder {
    public Context context = null;
    public Activity activity = null;

    private static AdContextHolder instance = null;

    public static AdContextHolder getInstance() {
        if (instance == null) {
            instance = new AdContextHolder();
        }
        return instance;
    }

    public void init(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
}
