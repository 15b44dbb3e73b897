package com.admogo;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the AdMogo banner: a plain banner layout with no ad server behind it. Once in a
 * window it tells its listener onRequestAd(), then, posted so that the ad holder is laid out,
 * onReceiveAd() when the device has a connected active network, else onFailedReceiveAd(). A tap
 * on the banner is onClickAd().
 */
public class AdMogoLayout extends LinearLayout {
    private AdMogoListener listener;

    public AdMogoLayout(Activity activity, String key) {
        super(activity);
        TextView banner = new TextView(activity);
        banner.setText("AdMogo 广告");
        addView(banner);
        setOnClickListener(view -> listener.onClickAd());
    }

    public void setAdMogoListener(AdMogoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onRequestAd();
        post(() -> {
            NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                listener.onReceiveAd();
            } else {
                listener.onFailedReceiveAd();
            }
        });
    }
}
