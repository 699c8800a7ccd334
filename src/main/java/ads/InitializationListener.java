/*
 * Completion listener for Mobile Ads initialization. It keeps the caller object, drops the type
 * argument and takes no action on completion.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener
{

    public final Object object;

    public InitializationListener(Object object, int type) {
        this.object = object;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
