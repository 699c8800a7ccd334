// Stand-in for AdMob's FullScreenContentCallback: events of a shown full-screen ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * Abstract here, whereas AdMob's FullScreenContentCallback gives every event an empty default.
     */
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);
}
