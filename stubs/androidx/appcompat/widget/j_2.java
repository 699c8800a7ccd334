// Stand-in for Play Billing's timeout answer (obfuscated name); kind 12, the only one used, times out the owned-purchases query.
package androidx.appcompat.widget;

import billing.BillingClient;
import billing.BillingResult;
import billing.PurchasesResponseListener;

import com.google.android.gms.internal.play_billing.zzco;

public final class j_2 implements Runnable {
    private final BillingClient client;
    private final PurchasesResponseListener listener;

    public j_2(BillingClient client, PurchasesResponseListener listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        BillingResult timeout = new BillingResult(-3);
        client.t(24, 9, timeout);
        listener.handlePurchasesUpdated(timeout, zzco.zzl());
    }
}
