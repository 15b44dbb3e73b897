package com.b.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the analytics and update SDK (obfuscated names kept). Events go to the log; with no
 * update server the update check answers "no update" (1) to the registered callback, or "timed
 * out" (3) with no connected network. Online parameters come from the SDK's local copy of what its
 * server sent, SharedPreferences "online_params" (key to String value); with no server here that
 * copy holds only what was put into it, and a missing key answers "".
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
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (updateListener != null) {
            updateListener.a(network != null && network.isConnected() ? 1 : 3);
        }
    }

    public static String f(Context context, String key) {
        return context.getSharedPreferences("online_params", Context.MODE_PRIVATE).getString(key, "");
    }
}
