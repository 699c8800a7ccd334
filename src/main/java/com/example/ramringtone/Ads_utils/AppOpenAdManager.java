/*
 * Shows an app-open ad when the app process comes to the foreground, and fetches a new one when
 * none can be shown. The constructor registers this object twice: for per-activity callbacks,
 * which keep currentActivity pointed at the last started or resumed activity, and for
 * process-level ON_START events. On each ON_START, the held ad is shown over currentActivity, or
 * loadAd is called instead. The load callback and the full-screen callback each receive this
 * manager. loadAd reads SplashActivity.adConfig, so that config must be set before the first
 * foreground event.
 */
package com.example.ramringtone.Ads_utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenLoadCallback;
import ads.FullScreenCallback;

import com.example.ramringtone.MyApplication;
import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.shri.ram.app.R;

import config.AdConfig;

public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every instance; while true, onStart loads instead of showing.
     */
    public static boolean isShowingAd = false;
    public AppOpenLoadCallback loadCallback;
    public final MyApplication application;
    /**
     * Null means no ad is held; loadAd does nothing until this is cleared.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * The target passed to show(); onActivityDestroyed resets it to null even if other activities
     * are still alive.
     */
    public Activity currentActivity;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
        // Registering before the process observer below means activity tracking is set up first.
        application.registerActivityLifecycleCallbacks(this);
        // observe the process lifecycle to get the ON_START events
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing while an ad is already held. The unit id comes from the splash config only when
     * openad_showing, onstart_showing and open_id are all set; otherwise the resource id is used.
     */
    public final void loadAd() {
        // Stops a second request while an ad is already held.
        if (appOpenAd != null) {
            return;
        }
        loadCallback = new AppOpenLoadCallback(this);
        AdRequest request = new AdRequest.Builder().build();

        // c is dereferenced with no null check, so adConfig must already be populated.
        AdConfig c = SplashActivity.adConfig;

        // Each Boolean is null-checked before unboxing; for example, openad_showing true but
        // onstart_showing false falls through to the resource id.
        if (c.openad_showing != null && c.openad_showing && c.onstart_showing != null && c.onstart_showing && c.open_id != null) {
            AppOpenAd.load(
                    application,
                    c.open_id,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        } else {
            AppOpenAd.load(
                    application,
                    application.getResources().getString(R.string.openads_id),
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Only launch mode 1 shows or loads ads here; any other value just logs.
        if (MyApplication.launchMode == 1) {

            if (!SplashActivity.adsRemoved) {

                // While an ad is on screen, this calls loadAd, which returns at once if appOpenAd
                // is still set.
                if (isShowingAd || appOpenAd == null) {
                    Log.d("AppOpenManager", "Can not show ad.");
                    loadAd();
                } else {
                    Log.d("AppOpenManager", "Will show ad.");
                    FullScreenCallback fullScreenContentCallback =
                            new FullScreenCallback(this, 0);

                    // The callback is attached before show() so that the ad's full-screen events
                    // reach this manager.
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                }
            }
        }

        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No implementation
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {

        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // No implementation
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // No implementation
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // No implementation
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference whichever activity was destroyed.
        currentActivity = null;
    }
}
