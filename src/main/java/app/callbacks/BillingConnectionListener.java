/*
 * Reacts to billing results for the splash screen. When e gets response code 0, it builds a
 * request that names the single product "ads_remove" with type "inapp" and passes it to the shared
 * static billing client with a TaskDispatcher. Whatever the code, e then calls startConnection
 * again with a BillingPurchaseListener that holds a new RemoteConfigFetcher, and k logs the
 * disconnect and reconnects the same way. Each billing call is skipped when
 * SplashActivity.billingClient is null.
 */
package app.callbacks;

import android.util.Log;

import com.example.ramringtone.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.TaskDispatcher;
import billing.BillingClient;
import d3.e_2;
import billing.BillingResult;
import d3.q_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BillingConnectionListener implements e_2 {
    public final SplashActivity activity;

    public BillingConnectionListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void e(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        SplashActivity splashActivity = this.activity;
        // Only code 0 runs the product request; any other code falls through to the reconnect
        // below.
        if (billingResult.responseCode == 0) {
            List products = CollectionsKt.listOf("ads_remove");
            // The read-only Kotlin list is copied into a mutable ArrayList before it is stored on
            // the request.
            ArrayList productList = new ArrayList(products);
            q_2 params = new q_2(1);
            params.a = "inapp";
            params.b = productList;
            BillingClient billingClient = SplashActivity.billingClient;
            if (billingClient != null) {
                billingClient.e(params, new TaskDispatcher(splashActivity, 2));
            }
        }
        // getClass() changes nothing; it throws NullPointerException if the activity is null.
        splashActivity.getClass();
        RemoteConfigFetcher fetcher = new RemoteConfigFetcher(splashActivity);
        BillingClient client = SplashActivity.billingClient;
        if (client != null) {
            // The listener passed here carries the splash flow on to the remote-config step,
            // whether or not the product request above was made.
            client.startConnection(new BillingPurchaseListener(splashActivity, fetcher));
        }
    }

    @Override
    public final void k() {
        Log.e("Billing", "Billing service disconnected");
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        RemoteConfigFetcher fetcher = new RemoteConfigFetcher(splashActivity);
        BillingClient billingClient = SplashActivity.billingClient;
        if (billingClient != null) {
            billingClient.startConnection(new BillingPurchaseListener(splashActivity, fetcher));
        }
    }
}
