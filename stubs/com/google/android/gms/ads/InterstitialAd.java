/*
 * Stand-in for Google's mobile ads SDK (com.google.android.gms.ads), which no registry here serves.
 * With no ad service behind it, every load ends in the listener's onAdFailedToLoad, so no ad shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // 3: the request got no ad.
        listener.onAdFailedToLoad(3);
    }

    public void show() {
    }
}
