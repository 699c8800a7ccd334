// Stand-in for Play Billing's shared BillingResult constants (obfuscated name).
package d3;

import billing.BillingResult;

public final class e0_2 {
    // DEVELOPER_ERROR: invalid product type.
    public static final BillingResult h = new BillingResult(5);
    // SERVICE_DISCONNECTED: the client is not ready.
    public static final BillingResult m = new BillingResult(-1);

    private e0_2() {
    }
}
