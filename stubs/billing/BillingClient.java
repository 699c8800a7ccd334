// Stand-in for Play Billing's BillingClient: a local store selling one in-app product, "ads_remove"; unpaid unless a test says so.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import d3.b_2;
import d3.e_2;
import d3.o_2;
import d3.p_2;
import d3.q_2;

public final class BillingClient {
    private static final String PRODUCT = "ads_remove";
    private static final String TYPE = "inapp";
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "billing");
        thread.setDaemon(true);
        return thread;
    });
    // The account's purchases, shared by every client. Only the test hooks below add any.
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean payNext;
    private static int orders;

    private final PurchaseUpdateListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    BillingClient(PurchaseUpdateListener listener) {
        this.listener = listener;
    }

    /** Test hook: the account owns an unacknowledged purchase of the product. */
    public static synchronized Purchase addOwnedPurchase(String productId) {
        orders++;
        Purchase purchase = new Purchase(json(() -> new JSONObject()
                .put("orderId", "GPA.local-" + orders)
                .put("productIds", new JSONArray().put(productId))
                .put("purchaseState", 0)
                .put("purchaseToken", "local-token-" + orders)
                .put("acknowledged", false)));
        owned.add(purchase);
        return purchase;
    }

    /** Test hook: the next purchase flow is paid instead of canceled. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    public static synchronized List<Purchase> ownedPurchases() {
        return new ArrayList<>(owned);
    }

    /** Test hook: back to an account that owns nothing. */
    public static synchronized void reset() {
        owned.clear();
        payNext = false;
    }

    public void startConnection(e_2 stateListener) {
        // Always answers OK on the main thread and never disconnects; Play Billing binds to the
        // Play Store service and may answer an error.
        main.post(() -> {
            ready = true;
            stateListener.e(new BillingResult(0));
        });
    }

    public boolean b() {
        return ready;
    }

    // The result for a call that could not be queued: ERROR.
    public BillingResult h() {
        return new BillingResult(6);
    }

    public Handler r() {
        return main;
    }

    public ExecutorService k() {
        return executor;
    }

    // Records a failed call: error code, operation, result.
    public void t(int errorCode, int operation, BillingResult result) {
        Log.w("BillingClient", "Operation " + operation + " failed, error " + errorCode
                + ", response " + result.responseCode);
    }

    /**
     * Runs the call on the executor; if it has not started after timeoutMillis, onTimeout runs on
     * the handler instead. Exactly one of them answers. Null when the call can't be queued.
     */
    public static Future<?> g(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler,
            ExecutorService executor) {
        AtomicBoolean started = new AtomicBoolean();
        Future<?> future;
        try {
            future = executor.submit(() -> started.compareAndSet(false, true) ? call.call() : null);
        } catch (RejectedExecutionException e) {
            zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
            return null;
        }
        handler.postDelayed(() -> {
            if (started.compareAndSet(false, true)) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    // The owned purchases of a product type (every catalogue product is in-app).
    public List<Purchase> queryPurchases(String type) {
        return TYPE.equals(type) ? ownedPurchases() : zzco.zzl();
    }

    // SKU query.
    public void e(q_2 params, SkuDetailsResponseListener detailsListener) {
        answerDetails(params.a, params.b, detailsListener);
    }

    // Product query; the products share one type.
    public void d(p_2 params, SkuDetailsResponseListener detailsListener) {
        List<String> ids = new ArrayList<>();
        String type = null;
        for (o_2 product : params.a) {
            ids.add(product.a);
            type = product.b;
        }
        answerDetails(type, ids, detailsListener);
    }

    private void answerDetails(String type, List<String> ids, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> found = new ArrayList<>();
        // Only ads_remove with type inapp is ever found, with a fixed title and price; other ids
        // give an empty list with OK.
        if (TYPE.equals(type) && ids.contains(PRODUCT)) {
            found.add(new SkuDetails(json(() -> new JSONObject()
                    .put("productId", PRODUCT)
                    .put("type", TYPE)
                    .put("title", "Remove ads")
                    .put("price", "\u20b989.00"))));
        }
        main.post(() -> detailsListener.handleProductDetails(new BillingResult(0), found));
    }

    public void acknowledgePurchase(AcknowledgeParams params, b_2 ackListener) {
        int code = acknowledge(params.purchaseToken);
        main.post(() -> ackListener.b(new BillingResult(code)));
    }

    private static synchronized int acknowledge(String token) {
        for (Purchase purchase : owned) {
            if (purchase.c.optString("purchaseToken").equals(token)) {
                json(() -> purchase.c.put("acknowledged", true));
                return 0;
            }
        }
        return 8;
    }

    /**
     * Opens the purchase flow; its answer goes to the builder's listener: USER_CANCELED, or OK with
     * the new purchase after payNextPurchase(), or ITEM_ALREADY_OWNED.
     */
    public BillingResult launchBillingFlow(Activity activity, SkuDetails details) {
        // No purchase screen is shown here; the answer is decided at once from owned and payNext
        // and posted to the listener, while the call itself always returns OK.
        String productId = details.b.optString("productId");
        int code;
        List<Purchase> bought = null;
        synchronized (BillingClient.class) {
            boolean owns = false;
            for (Purchase purchase : owned) {
                owns |= purchase.a().contains(productId);
            }
            if (owns) {
                code = 7;
            } else if (payNext) {
                payNext = false;
                bought = new ArrayList<>();
                bought.add(addOwnedPurchase(productId));
                code = 0;
            } else {
                code = 1;
            }
        }
        BillingResult answer = new BillingResult(code);
        List<Purchase> purchases = bought;
        main.post(() -> listener.onPurchasesUpdated(answer, purchases));
        return new BillingResult(0);
    }

    private interface JsonBuild {
        JSONObject get() throws JSONException;
    }

    private static JSONObject json(JsonBuild build) {
        try {
            return build.get();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
