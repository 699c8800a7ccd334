// Stand-in for AdMob's InterstitialAd: always fills; show() posts "showed" then "dismissed".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public final class InterstitialAd {
    /** How many interstitials were shown: nothing else on screen tells. */
    public static int shows;

    private FullScreenContentCallback callback;

    InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        LoadAdError error = MobileAds.check(adUnitId);
        MobileAds.post(() -> {
            if (error == null) {
                callback.onAdLoaded(new InterstitialAd());
            } else {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Each event goes to the callback set when it runs (callers set it right after show).
    public void show(Activity activity) {
        // Nothing is drawn: dismissed follows showed with no user action, whereas a real
        // interstitial stays until closed.
        shows++;
        MobileAds.post(() -> callback.onAdShowedFullScreenContent());
        MobileAds.post(() -> callback.onAdDismissedFullScreenContent());
    }
}
