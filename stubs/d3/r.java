// Stand-in for Play Billing's queued call (obfuscated name); kind 1, the only one used, is the owned-purchases query.
package d3;

import java.util.List;
import java.util.concurrent.Callable;

import com.android.billingclient.api.Purchase;

import billing.BillingClient;
import billing.BillingResult;
import billing.PurchasesResponseListener;

public final class r implements Callable<Object> {
    private final BillingClient client;
    private final String type;
    private final PurchasesResponseListener listener;

    public r(BillingClient client, String type, PurchasesResponseListener listener, int kind) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    // Runs on the billing thread; the answer goes to the main looper.
    @Override
    public Object call() {
        List<Purchase> purchases = client.queryPurchases(type);
        client.r().post(() -> listener.handlePurchasesUpdated(new BillingResult(0), purchases));
        return null;
    }
}
