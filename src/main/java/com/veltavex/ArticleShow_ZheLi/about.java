/*
 * Shows the about screen. The title combines the app name with Settings.appVersion, and HTML text
 * comes from the launching intent's extras.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class about extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        TextView view = (TextView) findViewById(R.id.textViewOnLineText);
        setTitle(String.valueOf(getString(R.string.app_name)) + " v" + Settings.appVersion);
        // The intent must carry the "onLineAboutString" extra. If its value is the word "null" in
        // any letter case, the text view is left unset.
        String onLineAbout = getIntent().getExtras().getString("onLineAboutString");
        if (!onLineAbout.toLowerCase().equals("null")) {
            // This takes ten characters ending one before the last. For a 15-character imei, that
            // is indexes 4 to 13, so imei needs at least 11 characters.
            view.setText(Html.fromHtml(onLineAbout.replace("'IMEI'", Settings.imei.substring(Settings.imei.length() - 11, Settings.imei.length() - 1))));
        }
        // This saves Settings.onlineAbout, not the extra read above.
        AppUtils.putPref(getApplicationContext(), "onLineAboutString", Settings.onlineAbout);
    }
}
