// Stand-in for Play Billing's PendingPurchasesParams: pending one-time purchases are always on.
package billing;

public final class PendingPurchasesOptions {
    // The flag (pending purchases of prepaid plans too) changes nothing here.
    public PendingPurchasesOptions(boolean prepaidPlans) {
    }
}
