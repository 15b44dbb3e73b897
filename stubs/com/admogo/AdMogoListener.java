package com.admogo;

/** Stand-in for the AdMogo SDK's banner callbacks. */
public interface AdMogoListener {
    void onClickAd();

    void onCloseAd();

    void onCloseMogoDialog();

    void onFailedReceiveAd();

    void onReceiveAd();

    void onRequestAd();
}
