package ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.shri.ram.app.R;

import config.AdConfig;

/**
 * The loaded interstitial is static and shared by every manager instance.
 */
public final class InterstitialManager
{

    public static InterstitialAd interstitialAd;
    public final Context context;

    public ProceedCallback proceedCallback;

    public AlertDialog loadingDialog;

    public InterstitialManager(Context context) {
        this.context = context;
    }

    /**
     * Can be called when no dialog exists or it is already closed. Errors from dismiss are logged,
     * not thrown.
     */
    public final void dismissLoadingDialog() {
        try {
            Dialog dialog = this.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("Error", "Loading dialog not show");
        }
    }

    /**
     * proceedCallback runs at once when ads are disabled, interstitials are off, no interval is
     * set, the counter is not at the interval, or no ad unit id is set. Otherwise it runs later,
     * from the load, show-failure or dismissal callbacks.
     */
    public final void showInterstitial(ProceedCallback proceedCallback) {
        this.proceedCallback = proceedCallback;
        if (SplashActivity.adsRemoved) {
            proceedCallback.proceed();
            return;
        }
        AdConfig adConfigVar = SplashActivity.adConfig;
        Boolean bool = adConfigVar.interad_showing;
        if (bool != null && bool) {
            Integer num = adConfigVar.counter;
            if (num != null) {
                int intValue = num;
                int counter = SplashActivity.adCounter;
                // Only every interval-th call loads an ad; the others proceed right away.
                if (counter == intValue) {
                    Context context = this.context;
                    if (context != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.please_wait_dialog, null);
                        builder.setView(view);
                        // The user cannot close the wait dialog. Only dismissLoadingDialog, called
                        // from the ad callbacks or when no ad unit is set, closes it.
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        this.loadingDialog = dialog;

                        // A transparent window background leaves only the inflated layout visible.
                        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        this.loadingDialog.show();
                    }
                    if (adConfigVar.inter_id != null) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(context, adConfigVar.inter_id, adRequest, new InterstitialLoadCallback(this));
                        return;
                    }
                    // No ad unit to load: close the wait dialog and go on, as after a failed load.
                    dismissLoadingDialog();
                    proceedCallback.proceed();
                    return;
                }
                // Example with interval 3: counter 1 becomes 2, counter 2 becomes 3, and the next
                // call loads an ad.
                SplashActivity.adCounter = counter + 1;
            }
        }
        proceedCallback.proceed();
    }
}
