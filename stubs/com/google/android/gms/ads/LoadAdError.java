// Stand-in for AdMob's LoadAdError: the reason an ad could not load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
