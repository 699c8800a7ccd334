// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (obfuscated name).
package d3;

import billing.BillingResult;

public interface b_2 {
    void b(BillingResult billingResult);
}
