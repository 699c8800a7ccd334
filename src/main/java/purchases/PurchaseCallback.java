/*
 * A one-method callback that receives, as text, the reason ads were kept on.
 */
package purchases;

/**
 * Told when the splash purchase check is over and ads stay on; the message says why. Starts the
 * remote-config fetch.
 */
public interface PurchaseCallback {
    void fetchRemoteConfig(String errorMessage);
}
