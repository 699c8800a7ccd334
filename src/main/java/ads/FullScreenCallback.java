/*
 * Handles full-screen events for three ad flows, chosen by the type code: 0 for app-open ads owned
 * by an AppOpenAdManager, 1 for interstitials whose target is an InterstitialLoadCallback, and any
 * other value for a SplashActivity. Each callback casts the target to the class for its code, so
 * type and target must agree or a ClassCastException follows. When an interstitial is dismissed or
 * fails to show, the callback clears the static ad, closes the wait dialog and runs the manager's
 * proceed callback.
 */
package ads;

import android.util.Log;

import com.example.ramringtone.Ads_utils.AppOpenAdManager;
import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback
{
    public final Object target;

    public final int type;

    public FullScreenCallback(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }
    @Override
    public void onAdDismissedFullScreenContent()
    {
        switch (this.type) {
            case 0:
                // After dismissal the app-open ad is dropped and a new one is requested, so one
                // can be ready for the next show.
                AppOpenAdManager appOpenAdManagerVar = (AppOpenAdManager) this.target;
                appOpenAdManagerVar.appOpenAd = null;
                AppOpenAdManager.isShowingAd = false;
                appOpenAdManagerVar.loadAd();
                return;
            case 1:
                InterstitialLoadCallback callbackVar = (InterstitialLoadCallback) this.target;
                callbackVar.manager.dismissLoadingDialog();
                InterstitialManager.interstitialAd = null;
                callbackVar.manager.proceedCallback.proceed();
                Log.d("TAG", "The ad was dismissed.");
                return;


            // For the splash flow, leaving the ad opens the ringtone list and closes the splash
            // screen.
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.openRingtoneList();
                splashActivity.finish();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            // A failed app-open show changes nothing: the ad, the showing flag and the loading
            // state stay as they were.
            case 0:

                return;
            case 1:
                InterstitialManager.interstitialAd = null;
                ((InterstitialLoadCallback) this.target).manager.dismissLoadingDialog();
                ((InterstitialLoadCallback) this.target).manager.proceedCallback.proceed();
                Log.d("TAG", "The ad failed to show.");
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.openRingtoneList();
                splashActivity.finish();
        }
    }

    @Override
    public void onAdShowedFullScreenContent()
    {

        switch (this.type) {
            case 0:

                // Set in the static flag, so it applies to every AppOpenAdManager; dismissal
                // clears it again.
                AppOpenAdManager.isShowingAd = true;
                return;
            case 1:

                Log.d("TAG", "The ad was shown.");
                ((InterstitialLoadCallback) this.target).manager.dismissLoadingDialog();
                return;

            default:

        }
    }
}
