/*
 * Shows a banner ad once it has loaded and only logs a failed load. The loader's context is taken
 * as the host activity, and the already-built AdView is added over that activity's content, pinned
 * to the bottom centre.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Puts a loaded banner at the bottom of the loader's activity. A failed load is only logged.
 */
public final class BannerListener extends AdListener
{
    /**
     * Only its context is read here, and it must be an Activity for the cast in onAdLoaded to
     * hold.
     */
    public final BannerAdLoader loader;

    public final AdView adView;

    public BannerListener(BannerAdLoader loader, AdView adView) {
        this.loader = loader;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // A context that is not an Activity makes this cast throw ClassCastException.
        Activity activity = (Activity) this.loader.context;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The platform's content view is a FrameLayout, so these FrameLayout params let the
        // gravity pin the banner to the bottom centre over the existing layout.
        content.addView(this.adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("BannerListener", "Banner failed to load: " + loadAdError.getMessage());
    }
}
