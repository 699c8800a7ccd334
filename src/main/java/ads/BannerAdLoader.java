/*
 * Builds and requests a standard banner ad for the given context, using the banner unit id from
 * SplashActivity's config. Nothing is done when ads are removed or the context is null. Events
 * from the request go to a BannerListener that also holds the created view.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public final class BannerAdLoader
{

    public final Context context;

    public BannerAdLoader(Context context)
    {

        this.context = context;
    }

    public final void load()
    {
        // Returning here skips SDK initialization as well as the request.
        if (SplashActivity.adsRemoved) {
            return;
        }
        Context context = this.context;
        if (context != null) {
            try {
                MobileAds.initialize(context, new InitializationListener(this, 0));
                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(SplashActivity.adConfig.banner_id);
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new BannerListener(this, adView));
            } catch (Exception e) {
                Log.e("error", "Something went wrong");
            }
        }
    }
}
