package com.tencent.mobwin.core;

import android.util.Log;

/** Stand-in for the MobWin SDK's logger: writes to android.util.Log. */
public final class LogUtil {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
