/*
 * Places a loaded native ad into the small or medium template view of the loader's activity, with
 * styles from StyleFactory(27). The loader's context must be an Activity. If that activity is
 * already destroyed, the ad is destroyed instead of shown.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.example.ramringtone.Ads_utils.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.shri.ram.app.R;

import style.StyleFactory;

public final class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener
{

    public final NativeAdLoader loader;

    public final boolean small;

    public NativeLoadedListener(NativeAdLoader nativeAdLoader, boolean small) {
        this.loader = nativeAdLoader;
        this.small = small;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader nativeAdLoader = this.loader;
        // Destroying the unused ad here frees it, since no view will hold it.
        if (((Activity) nativeAdLoader.context).isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        final TemplateStyle styles;
        TemplateView template;
        // Both branches use the same style. Only the view id differs.
        if (this.small) {
            styles = new StyleFactory(27).value;
            template = (TemplateView) ((Activity) nativeAdLoader.context).findViewById(R.id.gnt_small_template_view);
        } else {
            styles = new StyleFactory(27).value;
            template = (TemplateView) ((Activity) nativeAdLoader.context).findViewById(R.id.gnt_medium_template_view);
        }
        // The template view must exist in the activity's current layout, or
        // findViewById returns null.
        template.setVisibility(View.VISIBLE);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
