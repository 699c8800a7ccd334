// Stand-in for Play Billing's BillingResult: the response code of one billing call.
package billing;

public final class BillingResult {
    // 0 OK, 1 USER_CANCELED, 5 DEVELOPER_ERROR, 6 ERROR, 7 ITEM_ALREADY_OWNED, 8 ITEM_NOT_OWNED,
    // -1 SERVICE_DISCONNECTED, -3 SERVICE_TIMEOUT
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
