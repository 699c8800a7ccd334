/*
 * Handles the result of loading an app-open ad on the splash screen. If the load fails, the ad is
 * skipped: the ringtone list opens and the splash activity closes. If the ad loads, it is shown
 * over that activity and given a FullScreenCallback built from the same activity and the value 2.
 */
package app.callbacks;

import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.FullScreenCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity activity;

    public AppOpenAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        SplashActivity splashActivity = this.activity;
        // The list is started before finish() so the user lands on it; without these calls a
        // failed load would leave the splash screen with nothing to move on from it.
        splashActivity.openRingtoneList();
        splashActivity.finish();
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "appOpenAd");
        super.onAdLoaded(appOpenAd);
        SplashActivity splashActivity = this.activity;
        appOpenAd.show(splashActivity);
        appOpenAd.setFullScreenContentCallback(new FullScreenCallback(splashActivity, 2));
    }
}
