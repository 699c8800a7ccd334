// Stand-in for Play Billing's BillingClient.Builder.
package billing;

import android.content.Context;

public final class BillingConnectionBuilder {
    public PurchaseUpdateListener listener;
    public PendingPurchasesOptions pendingPurchases;

    public BillingConnectionBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
    }

    public BillingClient build() {
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (pendingPurchases == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        return new BillingClient(listener);
    }
}
