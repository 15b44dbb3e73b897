package com.b.a;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the analytics and update SDK (obfuscated names kept). Events go to the log; with no
 * update server the update check answers "no update" (1) to the registered callback.
 */
public class c {
    private static b updateListener;

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void a(Context context, String event, String label) {
        Log.i("analytics", event + ": " + label);
    }

    public static void e(Context context) {
        Toast.makeText(context, "发现新版本", Toast.LENGTH_LONG).show();
    }

    public static void a(b listener) {
        updateListener = listener;
    }

    public static void d(Context context) {
        if (updateListener != null) {
            updateListener.a(1);
        }
    }
}
