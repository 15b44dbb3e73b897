/*
 * Subclasses OffersWebView without adding behavior; onCreate only calls the superclass.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.os.Bundle;

import com.waps.OffersWebView;

public class WapsAdView extends OffersWebView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
