/*
 * Receives the product-details answer and, when it holds a product, starts the purchase flow from
 * the list activity using the helper's billing client. Only the launch's own response code is
 * logged here; what the user then does arrives at the purchase listener the client was built with.
 */
package helpers;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.example.ramringtone.ui.activity.RingtoneListActivity;

import java.util.List;

import billing.BillingResult;
import billing.SkuDetailsResponseListener;

/**
 * Answer of the remove-ads button's product query: opens the purchase flow
 * for the first product on the list screen. Its answer goes to the client's purchase listener.
 */
public final class ProductDetailsListener implements SkuDetailsResponseListener {
    private final AdHelper adHelper;
    private final RingtoneListActivity activity;

    public ProductDetailsListener(AdHelper adHelper, RingtoneListActivity activity) {
        this.adHelper = adHelper;
        this.activity = activity;
    }

    @Override
    public void handleProductDetails(BillingResult billingResult, List<SkuDetails> details) {
        // Code 0 with at least one product is the only case that launches; any other code, a null
        // list or an empty list only logs.
        if (billingResult.responseCode == 0 && details != null && !details.isEmpty()) {
            // Only the first product is offered, so with two returned only details.get(0) is
            // bought.
            BillingResult launch = adHelper.billingClient.launchBillingFlow(activity, details.get(0));
            Log.d("BillingManager", "Purchase flow launched: " + launch.responseCode);
        } else {
            Log.e("BillingManager", "No product to buy, response " + billingResult.responseCode);
        }
    }
}
