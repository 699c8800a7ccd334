// Stand-in for Play Billing's PendingPurchasesParams: pending one-time purchases are always on.
package billing;

public final class PendingPurchasesOptions {
    // Whether pending purchases of prepaid plans are allowed too.
    public final boolean prepaidPlans;

    public PendingPurchasesOptions(boolean prepaidPlans) {
        this.prepaidPlans = prepaidPlans;
    }
}
