// Stand-in for AdMob's MobileAds: initialization, plus the posting the other ad stand-ins share.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Every ad answer goes to the main looper, never inline. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The stand-in always fills, except for an empty ad unit id: then this is the load error. */
    public static LoadAdError check(String adUnitId) {
        // Any non-empty ad unit id loads at once with no network call, whereas AdMob loads can
        // also fail for lack of fill.
        return adUnitId.isEmpty() ? new LoadAdError("Missing ad unit id") : null;
    }
}
