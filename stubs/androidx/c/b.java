package androidx.c;

import android.app.Application;

/** Stand-in for MultiDexApplication (obfuscated name): a plain Application. */
public class b extends Application {
}
