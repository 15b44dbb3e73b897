package com.waps;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Waps offers and points SDK (no offers server here): one instance, opens the
 * offers screen whose class name it keeps, and answers the points account unpaid.
 */
public class AppConnect {
    private static AppConnect instance;
    private String adViewClassName;

    public static AppConnect getInstance(String appId, String channel, Context context) {
        return getInstance(context);
    }

    public static AppConnect getInstance(Context context) {
        if (instance == null) {
            instance = new AppConnect();
        }
        return instance;
    }

    public void setAdViewClassName(String className) {
        adViewClassName = className;
    }

    public void showOffers(Context context) {
        context.startActivity(new Intent().setClassName(context, adViewClassName));
    }

    // Unpaid: no points without the offers server.
    public void getPoints(UpdatePointsNotifier notifier) {
        notifier.getUpdatePoints("", 0);
    }
}
