package com.waps;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the Waps offers screen: a plain page, as no offers server is reachable here. */
public class OffersWebView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText("免费获取积分（推荐应用列表）");
        setContentView(page);
    }
}
