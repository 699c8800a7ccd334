// Stand-in for Play Billing's PurchasesResponseListener: the answer of the owned-purchases query.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void handlePurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
