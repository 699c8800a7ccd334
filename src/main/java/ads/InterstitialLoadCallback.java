/*
 * Receives the result of an interstitial load started by InterstitialManager. On success it stores
 * the ad statically, closes the wait dialog, resets the shared ad counter and shows the ad at
 * once. On failure it clears the ad, closes the dialog and lets the caller continue.
 */
package ads;

import android.app.Activity;

import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
{

    public final InterstitialManager manager;

    public InterstitialLoadCallback(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialManager.interstitialAd = null;
        InterstitialManager interstitialManager = this.manager;
        interstitialManager.dismissLoadingDialog();
        interstitialManager.proceedCallback.proceed();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialManager.interstitialAd = interstitialAd;
        InterstitialManager interstitialManager = this.manager;
        interstitialManager.dismissLoadingDialog();
        // Setting adCounter to 1 restarts the count that InterstitialManager compares with the
        // configured interval.
        SplashActivity.adCounter = 1;
        interstitialAd.show((Activity) interstitialManager.context);

        // This callback is attached after show() is called. Dismissal or a show failure then runs
        // the manager's proceed callback through FullScreenCallback type 1.
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
    }
}
