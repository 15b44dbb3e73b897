package cn.domob.android.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the Domob banner: a plain banner view that keeps its refresh interval. */
public class DomobAdView extends TextView {
    private int refreshSeconds;

    public DomobAdView(Context context) {
        super(context);
        setText("Domob 广告");
    }

    public void a(int seconds) {
        refreshSeconds = seconds;
    }
}
