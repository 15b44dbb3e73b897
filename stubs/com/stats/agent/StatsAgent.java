package com.stats.agent;

import android.content.Context;

/** Stand-in for the statistics SDK: page visits are not reported anywhere. */
public class StatsAgent {
    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
