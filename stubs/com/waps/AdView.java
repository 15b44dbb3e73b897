package com.waps;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the Waps banner: DisplayAd puts a plain banner view into the given layout. */
public class AdView {
    private final Context context;
    private final LinearLayout layout;

    public AdView(Context context, LinearLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    public void DisplayAd() {
        TextView banner = new TextView(context);
        banner.setText("Waps 广告");
        layout.addView(banner);
    }
}
