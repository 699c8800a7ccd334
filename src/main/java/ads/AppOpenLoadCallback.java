/*
 * Stores a freshly loaded app-open ad on its AppOpenAdManager so the manager can show it later; a
 * failed load leaves the manager's current ad as it was.
 */
package ads;

import com.example.ramringtone.Ads_utils.AppOpenAdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManagerVar) {
        this.manager = appOpenAdManagerVar;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAdVar) {
        // Replaces any ad the manager already held.
        this.manager.appOpenAd = appOpenAdVar;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdErrorVar) {
    }
}
