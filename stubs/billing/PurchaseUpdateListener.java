// Stand-in for Play Billing's PurchasesUpdatedListener: the answers of the purchase flow.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
