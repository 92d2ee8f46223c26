/*
 * Stand-in for Google's mobile ads SDK (com.google.android.gms.ads), which no registry here serves.
 * It holds only the members that the app calls; there is no ad service behind it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
