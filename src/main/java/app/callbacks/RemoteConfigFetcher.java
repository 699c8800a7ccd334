/*
 * Starts the remote-config step of the splash flow. It sets a one-hour minimum fetch interval on
 * the activity's FirebaseRemoteConfig, then calls fetchAndActivate with a RemoteConfigListener
 * that reads the ad settings and decides where the splash screen goes next. Billing listeners use
 * it as their PurchaseCallback.
 */
package app.callbacks;

import android.util.Log;

import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigFetcher implements purchases.PurchaseCallback {
    public final SplashActivity activity;

    public RemoteConfigFetcher(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * errorMessage is only checked for null. adsRemoved is always cleared first. The interval of
     * 3600 s allows at most one server fetch per hour.
     */
    public final void fetchRemoteConfig(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        SplashActivity.adsRemoved = false;
        FirebaseRemoteConfigSettings build = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder().setMinimumFetc\u2026                 .build()");
        SplashActivity splashActivity = this.activity;
        FirebaseRemoteConfig firebaseRemoteConfig = splashActivity.mFirebaseRemoteConfig;
        if (firebaseRemoteConfig != null) {
            // This call is started but not awaited before the fetch below begins.
            firebaseRemoteConfig.setConfigSettingsAsync(build);
        }
        try {
            FirebaseRemoteConfig remoteConfig = splashActivity.mFirebaseRemoteConfig;
            // If the config is null this throws; the catch only logs it, so no listener is added
            // and nothing here moves the splash screen on.
            Intrinsics.checkNotNull(remoteConfig);
            // Because the listener is registered with the activity, it is removed if the activity
            // stops before the fetch completes.
            remoteConfig.fetchAndActivate().addOnCompleteListener(splashActivity, new RemoteConfigListener(splashActivity));
        } catch (Exception e) {
            Log.e("~ fetchRemoteConfig ~", String.valueOf(e.getMessage()));
        }
    }
}
