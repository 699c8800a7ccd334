/*
 * Ad listener whose load-failure callback does nothing.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NoOpAdListener extends AdListener
{
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
