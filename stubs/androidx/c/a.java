package androidx.c;

import android.content.Context;

/** Stand-in for MultiDex (obfuscated name). */
public final class a {
    /** MultiDex.install: installs nothing, as on every Android version that loads several dex files by itself (API 21 and up). */
    public static void a(Context context) {
    }
}
