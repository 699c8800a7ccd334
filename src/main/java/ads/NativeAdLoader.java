package ads;

import android.content.Context;
import android.content.res.Resources;

import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.shri.ram.app.R;

import config.AdConfig;

public final class NativeAdLoader
{

    public AdLoader.Builder builder;

    public final Context context;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    /**
     * The ad unit id comes from the config when nativead_showing is true, and from the nativeid
     * string resource when it is false or null, or true with no config id and no earlier load.
     */
    public final void load(boolean small) {
        if (SplashActivity.adsRemoved) {
            return;
        }
        AdConfig adConfigVar = SplashActivity.adConfig;
        AdLoader.Builder builder;
        Boolean bool = adConfigVar.nativead_showing;
        Context context = this.context;
        if (bool != null) {
            if (bool) {
                String str = adConfigVar.native_id;
                // If the config id is null, the builder from an earlier load is used, or on a
                // first load one for the nativeid string resource.
                if (str != null) {
                    builder = new AdLoader.Builder(context, str);
                    this.builder = builder;
                } else if (this.builder == null) {
                    this.builder = new AdLoader.Builder(context, context.getResources().getString(R.string.nativeid));
                }
            } else {

                Resources resources = context.getResources();
                builder = new AdLoader.Builder(context, resources.getString(R.string.nativeid));
                this.builder = builder;
            }
        } else {
            Resources resources2 = context.getResources();
            builder = new AdLoader.Builder(context, resources2.getString(R.string.nativeid));
            this.builder = builder;
        }
        AdLoader.Builder builder2 = this.builder;
        // Each load registers a new listener, which fills the small or medium template.
        builder2.forNativeAd(new NativeLoadedListener(this, small));
        builder2.withAdListener(new NoOpAdListener());
        builder2.withNativeAdOptions(new NativeAdOptions.Builder().build());
        builder2.build().loadAd(new AdRequest.Builder().build());
    }
}
