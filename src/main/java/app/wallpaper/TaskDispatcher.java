/*
 * Bundles many single-method callback interfaces into one object that holds a target and an int
 * code. Each callback casts target to the type it expects. Where one interface serves several
 * uses, the callback switches on code to pick the work. The paths open the audio player for a
 * ringtone, POST a gzipped JSON batch and read back a wait time, group cursor rows into per-id
 * sets, and run event-store queries inside transactions. Others forward IME content to a view,
 * react to billing results, or hand off to Firebase helper callbacks. Code and target type must
 * agree, or the cast throws ClassCastException when the callback runs.
 */
package app.wallpaper;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.example.ramringtone.MyApplication;
import com.example.ramringtone.ui.activity.PlayAudioActivity;
import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import ads.ProceedCallback;

import app.callbacks.RemoteConfigFetcher;
import app.callbacks.ResultMapper;

import billing.AcknowledgeParams;
import billing.BillingClient;
import billing.BillingResult;

import cct.CctTransport;
import cct.TransportRequest;
import cct.TransportLog;
import cct.TransportResponse;

import data.RingtoneImages;

import eventstore.EventStore;
import eventstore.EventStoreTask;
import eventstore.StoreFunction;
import eventstore.StringPair;
import eventstore.TimeWindowCountQuery;

import events.PersistedEvent;

import input.ContentPayload;

import inputcontent.InputContentSource;

import json.JsonParser;

import mapping.RowMapper;

import metrics.DroppedEventsSummary;

import model.RingtoneItem;

import purchases.PurchaseCallback;

import reading.DroppedEventsReader;

import sync.Callback;

import time.Clock;

import transport.EncodingType;
import transport.ValueMapper;

import upload.EventRecorder;
import upload.EventUploader;
import upload.SessionRecorder;

import kotlin.jvm.internal.Intrinsics;

import viewcompat.ContentCommitHandler;
import viewcompat.ViewCommand;

import viewcontent.ContentInfoApi25;
import viewcontent.ContentInfoApi31;
import viewcontent.ContentInfoBuilder;
import viewcontent.ContentInsertCompat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public final class TaskDispatcher implements ProceedCallback, ViewCommand, Callback, StoreFunction, ContentCommitHandler,
        SuccessContinuation, Deferred.DeferredHandler, Continuation, ValueMapper, billing.PurchasesResponseListener, billing.SkuDetailsResponseListener {
    /**
     * The receiver of whichever callback runs. Its runtime type must match what the called method
     * and code expect.
     */
    public final Object target;
    /**
     * Selects the branch in the multi-use methods. In proceed it is instead the ringtone position
     * in the adapter's list.
     */
    public final int code;

    public TaskDispatcher(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void proceed() {
        RingtoneGridAdapter ringtoneAdapter = (RingtoneGridAdapter) this.target;
        int position = this.code;
        // The adapter must be non-null. Position must index ringtones, or get throws and the catch
        // below only logs it.
        Intrinsics.checkNotNullParameter(ringtoneAdapter, "this$0");
        Context context = ringtoneAdapter.context;
        try {
            Intent intent = new Intent(context, PlayAudioActivity.class);
            RingtoneItem ringtoneItem = (RingtoneItem) ringtoneAdapter.ringtones.get(position);
            intent.putExtra("ringtone_title", ringtoneItem.title);
            intent.putExtra("position", position);
            // The image is chosen by the adapter's posimg field, not by position. The entry must
            // be non-null and a Number.
            Object obj = RingtoneImages.images.get(ringtoneAdapter.posimg);
            Intrinsics.checkNotNullExpressionValue(obj, "img_list[posimg]");
            context.startActivity(intent.putExtra("ringtone_img", ((Number) obj).intValue()));
        } catch (Exception e) {
            // Any failure, such as a bad index or an activity that cannot start, is logged under
            // OpenPlayAudioActivity and the click then does nothing.
            Log.e("OpenPlayAudioActivity", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public Object apply(Object obj) {
        // Checked exceptions (e.g. from the HTTP call) pass through undeclared.
        try {
            int code = this.code;
            Object target = this.target;
            // Code 3 sends the HTTP request, and code 10 fills the target map from a cursor. Every
            // other code delegates to EventGDTLogger.a with a SessionEvent.
            switch (code) {
                case 3: {
                    CctTransport cctTransport = (CctTransport) target;
                    TransportRequest transportRequest = (TransportRequest) obj;
                    URL url = transportRequest.url;
                    String tag = TransportLog.tag("CctTransportBackend");
                    if (Log.isLoggable(tag, Log.INFO)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    // A new connection is opened on each call. Redirects are not followed, so a
                    // 301, 302 or 307 reaches the check below and goes back to the caller with its
                    // Location.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) transportRequest.url.openConnection();
                    // The connect timeout is fixed at 30000 ms. The read timeout comes from the
                    // transport instance.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(cctTransport.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = transportRequest.apiKey;
                    // The API key header is added only when the request carries a key. Without
                    // one, the request goes out without that header.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The payload is encoded by dataEncoder into a writer layered over a gzip
                    // stream, which matches the gzip Content-Encoding header set above.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                cctTransport.dataEncoder.encode(transportRequest.payload, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                            } catch (Throwable encodeError) {
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable closeError) {
                                    encodeError.addSuppressed(closeError);
                                }
                                throw encodeError;
                            }
                            // Closing the gzip stream completes the compressed body before the
                            // underlying output stream is closed.
                            gzipOutputStream.close();
                        } catch (Throwable writeError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                            }
                            throw writeError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportResponse(500, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new TransportResponse(400, null, 0L);
                    }
                    // This call waits for the server's status. IO errors from here on are not
                    // caught and leave through rethrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer statusCode = Integer.valueOf(responseCode);
                    String statusTag = TransportLog.tag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO)) {
                        Log.i(statusTag, String.format("Status Code: %d", statusCode));
                    }
                    TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // For example, a 302 with a Location header yields a response of (302, that
                    // URL, 0). The body is not read in this case.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        return new TransportResponse(responseCode, new URL(headerField), 0L);
                    }
                    // Any other non-200 status, such as 404 or 503, returns with no redirect and
                    // zero wait, and the body is left unread.
                    if (responseCode != 200) {
                        return new TransportResponse(responseCode, null, 0L);
                    }
                    TransportResponse transportResponse;
                    try (InputStream inputStream = httpURLConnection.getInputStream()) {
                        // The body is decompressed only when the response's Content-Encoding
                        // header equals "gzip". Otherwise the raw stream is read.
                        InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                        try {
                            // Only waitMillis is kept from the parsed JSON. It becomes the wait
                            // value of the 200 response.
                            long waitMillis = JsonParser.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                            transportResponse = new TransportResponse(responseCode, null, waitMillis);
                        } catch (Throwable readError) {
                            if (responseStream != null) {
                                try {
                                    responseStream.close();
                                } catch (Throwable closeError) {
                                    readError.addSuppressed(closeError);
                                }
                            }
                            throw readError;
                        }
                        if (responseStream != null) {
                            responseStream.close();
                        }
                    }
                    return transportResponse;
                }
                case 10: {
                    // The target is the map to fill. The cursor's columns must be the id first,
                    // then the two strings of each pair.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) obj;
                    EncodingType encoding = EventStore.defaultEncoding;
                    // Rows that share an id add to one HashSet that is created on first sight. For
                    // example, rows (7,"a","b") and (7,"c","d") leave a single set under 7 holding
                    // both pairs.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        set.add(new StringPair(cursor.getString(1), cursor.getString(2)));
                    }
                    // The result is carried by the mutated map, so null is returned.
                    return null;
                }
                default:
                    return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) obj);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves apply unchanged through rethrow instead of
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object runTask() {
        int code = this.code;
        Object target = this.target;
        // Code 4 runs EventStoreTask 0 in a transaction on the recorder's store. Code 5 reads the
        // dropped-event summary, and code 6 counts within an age window. Any other code uploads
        // stored events.
        switch (code) {
            case 4: {
                EventStore eventStore = (EventStore) ((SessionRecorder) target).eventStore;
                eventStore.inTransaction(new EventStoreTask(eventStore, 0));
                return null;
            }
            case 5: {
                EventStore eventStore2 = (EventStore) target;
                int marker = DroppedEventsSummary.marker;
                RowMapper rowMapper = new RowMapper(11);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = eventStore2.getDatabase();
                // The query and the reading of its rows share one transaction. It is marked
                // successful only after the reader returns. endTransaction in finally always ends
                // it, so a throw while reading leaves it unmarked.
                database.beginTransaction();
                try {
                    // Each row supplies log_source, reason and events_dropped_count. The rows go
                    // to DroppedEventsReader along with the store, an empty HashMap and the row
                    // mapper.
                    DroppedEventsSummary droppedEventsSummary = (DroppedEventsSummary) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DroppedEventsReader(eventStore2, hashMap, rowMapper, 3));
                    database.setTransactionSuccessful();
                    return droppedEventsSummary;
                } finally {
                    database.endTransaction();
                }
            }
            case 6: {
                EventStore eventStore3 = (EventStore) target;
                // The cutoff is the clock's time minus maxAgeMillis. For example, a time of
                // 1,000,000 and a max age of 600,000 give 400,000, which is passed to
                // TimeWindowCountQuery.
                long cutoff = ((Clock) eventStore3.clock).getTime() - eventStore3.config.maxAgeMillis;
                // The transaction result must be an Integer. It is unboxed and then returned boxed
                // as the task result.
                return ((Integer) eventStore3.inTransaction(new TimeWindowCountQuery(eventStore3, cutoff))).intValue();
            }
            default: {
                EventRecorder eventRecorder = (EventRecorder) target;
                EventStore eventStore4 = (EventStore) eventRecorder.eventStore;
                // The events come from one transaction using ResultMapper(7). Each is handed to
                // the uploader with 1 and false, one at a time.
                for (PersistedEvent event : (Iterable<PersistedEvent>) eventStore4.inTransaction(new ResultMapper(7))) {
                    ((EventUploader) eventRecorder.uploader).upload(event, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public boolean selectSideSheetItem(View view) {
        ((SideSheetBehavior) this.target).w(this.code);
        // Always reports true after passing code to the side-sheet behavior's w.
        return true;
    }

    public boolean commitContent(ContentPayload contentPayload, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above with bit 0 of flags set, permission for the content is requested
        // first. If that request fails, nothing is inserted and false is returned.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentSource) contentPayload.content).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((InputContentSource) contentPayload.content).getInputContentInfo();
            // The caller's bundle is copied rather than changed. The copy carries the
            // InputContentInfo under the androidx extra key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip holds the content's description and a single item built from its content URI.
        ClipData clipData = new ClipData(((InputContentSource) contentPayload.content).getDescription(), new ClipData.Item(((InputContentSource) contentPayload.content).getContentUri()));
        // Both builders are created with 2. The link URI and the extras are set on the chosen
        // builder before build.
        ContentInfoBuilder contentInfoBuilder = sdkInt >= 31 ? new ContentInfoApi31(clipData, 2) : new ContentInfoApi25(clipData, 2);
        contentInfoBuilder.setLinkUri(((InputContentSource) contentPayload.content).getLinkUri());
        contentInfoBuilder.setExtras(bundle);
        // Returns true only when performReceiveContent returns null.
        return ContentInsertCompat.performReceiveContent(view, contentInfoBuilder.build()) == null;
    }

    /**
     * Scans billing results for an ads_remove purchase. A qualifying purchase sends the app into
     * the premium flow. Otherwise a message goes to the callback's fetchRemoteConfig.
     */
    public void handlePurchasesUpdated(BillingResult billingResult, List purchasesList) {
        PurchaseCallback callback = (PurchaseCallback) this.target;
        boolean premium = SplashActivity.adsRemoved;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        String message;
        // Only response code 0 scans the list. Any other code goes straight to fetchRemoteConfig
        // with the code in the message, e.g. "Failed to fetch purchases: 3".
        if (billingResult.responseCode == 0) {
            boolean hasLifetimePurchase = false;
            for (Purchase purchase : (List<Purchase>) purchasesList) {
                if (purchase.a().contains("ads_remove")) {
                    JSONObject json = purchase.c;
                    // Any raw state other than 4 counts as purchased
                    if ((json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                        Log.d("BillingManager", "User has a lifetime purchase: " + purchase.a());
                        // An unacknowledged qualifying purchase is acknowledged through the shared
                        // SplashActivity client. Its token is read from "token", falling back to
                        // "purchaseToken". The result goes to ResultMapper(1), and the loop does
                        // not wait for it.
                        if (!json.optBoolean("acknowledged", true)) {
                            String token = json.optString("token", json.optString("purchaseToken"));
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                            acknowledgeParams.purchaseToken = token;
                            BillingClient billingClient = SplashActivity.billingClient;
                            Intrinsics.checkNotNull(billingClient);
                            billingClient.acknowledgePurchase(acknowledgeParams, new ResultMapper(1));
                        }
                        // The loop keeps going after a match, so every qualifying purchase gets
                        // its acknowledgement check.
                        hasLifetimePurchase = true;
                    }
                }
            }
            if (hasLifetimePurchase) {
                RemoteConfigFetcher remoteConfigFetcher = (RemoteConfigFetcher) callback;
                // The flag is set before the activity switch, and the same value is saved under
                // lifetimeUserPremiumPref. The callback must be a RemoteConfigFetcher whose
                // activity is the splash screen, which is finished after RingtoneListActivity
                // starts.
                SplashActivity.adsRemoved = true;
                SplashActivity splashActivity = remoteConfigFetcher.activity;
                splashActivity.getClass();
                ArrayList items = MyApplication.items;
                splashActivity.startActivity(new Intent(splashActivity, RingtoneListActivity.class));
                splashActivity.finish();
                Boolean premiumFlag = SplashActivity.adsRemoved;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(splashActivity).edit();
                Intrinsics.checkNotNull(premiumFlag);
                editor.putBoolean("lifetimeUserPremiumPref", premiumFlag).apply();
                Log.e("Lifetime Subscription Success :: ", "User is premium");
                return;
            }
            // Reached when purchases loaded but none qualified. Remote config is fetched instead
            // of entering the premium flow.
            message = "User has not purchased the lifetime plan";
        } else {
            message = "Failed to fetch purchases: " + billingResult.responseCode;
        }
        ((RemoteConfigFetcher) callback).fetchRemoteConfig(message);
    }

    /**
     * Only logs the price string of the first entry, and only when the result code is 0 and the
     * list is non-null. All other results are ignored, and no state changes.
     */
    public void handleProductDetails(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter((SplashActivity) this.target, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "result");
        if (billingResult.responseCode == 0 && list != null) {
            Iterator iterator = ((Iterable) list).iterator();
            if (iterator.hasNext()) {
                Log.d("One-time Products", "Price: " + ((SkuDetails) iterator.next()).b.optString("price"));
                boolean premium = SplashActivity.adsRemoved;
            }
        }
    }

    @Override
    public void handle(Provider provider) {
        // Routes the resolved provider to a static helper on the target chosen by code. Any code
        // other than 14, 15 or 18 assumes an AndroidAuthTokenProvider target.
        int code = this.code;
        Object target = this.target;
        switch (code) {
            case 14:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
                return;
            case 15:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, provider);
                return;
            case 18:
                AndroidAppCheckTokenProvider.d((AndroidAppCheckTokenProvider) target, provider);
                return;
            default:
                AndroidAuthTokenProvider.a((AndroidAuthTokenProvider) target, provider);
                return;
        }
    }

    @Override
    public Task then(Object obj) {
        // Code 13 passes the App Check token to DefaultFirebaseAppCheck.d. Any other code assumes
        // the target is a FetchResponse and obj a ConfigContainer.
        int code = this.code;
        Object target = this.target;
        switch (code) {
            case 13:
                return DefaultFirebaseAppCheck.d((DefaultFirebaseAppCheck) target, (AppCheckToken) obj);
            default:
                return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) obj);
        }
    }

    @Override
    public Object then(Task task) {
        // Codes 16 and 17 forward the finished task to SessionReportingCoordinator.a, or to
        // Utils.c with the target latch. Other codes treat the target as a second Task, paired
        // with this one in FirebaseRemoteConfig.h.
        int code = this.code;
        Object target = this.target;
        switch (code) {
            case 16:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
            case 17:
                return Utils.c((CountDownLatch) target, task);
            default:
                return FirebaseRemoteConfig.h((Task) target, task);
        }
    }

    // Throws any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is thrown unchanged. The
        // RuntimeException return type is never produced, which only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
