/*
 * Supplies the list screen with a billing client. It reuses the static client the splash screen
 * left in SplashActivity, and only when that is null does it build, connect and keep a new one.
 * The kept field is final, so every later query and purchase launch made through this helper uses
 * the same instance.
 */
package helpers;

import android.util.Log;

import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.example.ramringtone.ui.activity.SplashActivity;

import billing.BillingClient;
import billing.BillingConnectionBuilder;
import billing.BillingResult;
import billing.PendingPurchasesOptions;
import d3.e_2;

/**
 * The list screen's access to billing for the remove-ads button: the splash screen's client, or,
 * when the list was opened without the splash, a client of its own.
 */
public final class AdHelper {
    public RingtoneListActivity activity;
    public final BillingClient billingClient;

    public AdHelper(RingtoneListActivity activity) {
        this.activity = activity;
        BillingClient client = SplashActivity.billingClient;
        // Null means no client was set up by the splash screen, so one is made here.
        if (client == null) {
            BillingConnectionBuilder builder = new BillingConnectionBuilder(activity);
            // A purchase made here is found as owned by the next splash start, which then
            // acknowledges it and turns ads off.
            builder.listener = (result, purchases) ->
                    Log.d("BillingManager", "Purchase flow answered " + result.responseCode);
            builder.pendingPurchases = new PendingPurchasesOptions(false);
            client = builder.build();
            // The connection is asynchronous and both callbacks only log, so a failed setup or a
            // disconnect is not retried here, and the client is stored whatever the outcome.
            client.startConnection(new e_2() {
                @Override
                public void e(BillingResult result) {
                    Log.d("BillingManager", "Billing setup answered " + result.responseCode);
                }

                @Override
                public void k() {
                    Log.e("BillingManager", "Billing service disconnected");
                }
            });
        }
        this.billingClient = client;
    }
}
