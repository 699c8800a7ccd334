// Stand-in for Play Billing's SkuDetailsResponseListener: the answer of the SKU and product queries.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsResponseListener {
    void handleProductDetails(BillingResult billingResult, List<SkuDetails> details);
}
