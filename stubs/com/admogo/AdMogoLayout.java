package com.admogo;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the AdMogo banner: a plain banner layout that keeps its listener. With no ad server
 * here it reports nothing by itself.
 */
public class AdMogoLayout extends LinearLayout {
    private AdMogoListener listener;

    public AdMogoLayout(Activity activity, String key) {
        super(activity);
        TextView banner = new TextView(activity);
        banner.setText("AdMogo 广告");
        addView(banner);
    }

    public void setAdMogoListener(AdMogoListener listener) {
        this.listener = listener;
    }
}
