/*
 * Continues the splash flow after a billing connection attempt. On response code 0 it asks the
 * shared billing client about the "inapp" product type and sends the outcome to a TaskDispatcher
 * that wraps the stored RemoteConfigFetcher. When that request cannot go ahead, a fallback result
 * goes to the same dispatcher. On any other code, e does nothing. k skips billing and calls
 * fetchRemoteConfig directly, so the splash still moves on.
 */
package app.callbacks;

import android.text.TextUtils;

import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;

import app.wallpaper.TaskDispatcher;
import billing.BillingClient;
import d3.e0_2;
import d3.e_2;
import billing.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class BillingPurchaseListener implements e_2 {
    /**
     * Typed as PurchaseCallback but always set from a RemoteConfigFetcher, which k relies on when
     * it casts.
     */
    public final purchases.PurchaseCallback fetcher;

    public BillingPurchaseListener(SplashActivity splashActivity, RemoteConfigFetcher remoteConfigFetcher) {
        this.fetcher = remoteConfigFetcher;
        this.activity = splashActivity;
    }

    public final SplashActivity activity;

    @Override
    public final void e(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0) {
            SplashActivity splashActivity = this.activity;
            splashActivity.getClass();
            BillingClient billingClient = SplashActivity.billingClient;
            // Throws NullPointerException if the static client was cleared between connecting and
            // this callback.
            Intrinsics.checkNotNull(billingClient);
            // Every outcome of this method that reaches the end is reported through this
            // dispatcher, so the fetcher hears about failures as well as results.
            TaskDispatcher taskDispatcher = new TaskDispatcher(this.fetcher, 1);
            BillingResult result;
            int errorCode;
            if (!billingClient.b()) {
                result = e0_2.m;
                errorCode = 2;
            } else if (TextUtils.isEmpty("inapp")) {
                zze.zzl("BillingClient", "Please provide a valid product type.");
                result = e0_2.h;
                errorCode = 50;
            } else {
                // A non-null return ends the method here without calling the dispatcher directly;
                // a null return falls through and reports h()'s result with code 25.
                if (BillingClient.g(new d3.r(billingClient, "inapp", taskDispatcher, 1), 30000L, new androidx.appcompat.widget.j_2(billingClient, taskDispatcher, 12), billingClient.r(), billingClient.k()) != null) {
                    return;
                }
                result = billingClient.h();
                errorCode = 25;
            }
            // Both fallback paths, code 2 when b() is false and code 25 after a null return, are
            // passed to t with 9 and then to the dispatcher.
            billingClient.t(errorCode, 9, result);
            taskDispatcher.handlePurchasesUpdated(result, zzco.zzl());
        }
    }

    @Override
    public final void k() {
        ((RemoteConfigFetcher) this.fetcher).fetchRemoteConfig("Billing service disconnected");
    }
}
