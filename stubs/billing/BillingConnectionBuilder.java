// Stand-in for Play Billing's BillingClient.Builder.
package billing;

import android.content.Context;

public final class BillingConnectionBuilder {
    public PurchaseUpdateListener listener;
    public PendingPurchasesOptions pendingPurchases;

    public BillingConnectionBuilder(Context context) {
    }

    public BillingClient build() {
        // No checks here; Play Billing's build() throws without a listener or the
        // pending-purchases option.
        return new BillingClient(listener);
    }
}
