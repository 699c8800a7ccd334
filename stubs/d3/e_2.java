// Stand-in for Play Billing's BillingClientStateListener (obfuscated name).
package d3;

import billing.BillingResult;

public interface e_2 {
    // Setup finished.
    void e(BillingResult billingResult);

    // Service disconnected.
    void k();
}
