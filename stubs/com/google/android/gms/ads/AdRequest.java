/*
 * Stand-in for Google's mobile ads SDK (com.google.android.gms.ads), which no registry here serves.
 * It holds only the members that the app calls; there is no ad service behind it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
