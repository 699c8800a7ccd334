// Stand-in for AdMob's AdListener: banner and native load events.
package com.google.android.gms.ads;

public abstract class AdListener {
    // A listener that only cares about failures keeps this default, which does nothing.
    public void onAdLoaded() {
    }

    /**
     * Abstract here, so every listener must implement it; AdMob's AdListener gives it an empty
     * default.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
