/*
 * Robolectric tests of the splash screen's startup: reading the remote ad config, the
 * lifetime-premium shortcut, purchase handling and the app-open ad, before the ringtone list
 * opens. Each test clears the billing statics and the shared ad config, optionally writes a config
 * file whose path goes into a system property, builds the splash activity and then polls for the
 * intent it starts.
 */
package com.example.ramringtone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.Task;
import com.shri.ram.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import app.callbacks.RemoteConfigListener;
import billing.BillingClient;
import billing.BillingResult;

@RunWith(RobolectricTestRunner.class)
public class SplashBillingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * adConfig is static and survives between tests; every public field is nulled by reflection,
     * which works only while all of them are reference types such as Boolean or Integer, since
     * null into a primitive field throws.
     */
    @Before
    public void reset() throws Exception {
        BillingClient.reset();
        SplashActivity.adsRemoved = false;
        for (Field f : SplashActivity.adConfig.getClass().getFields()) {
            f.set(SplashActivity.adConfig, null);
        }
    }

    @After
    public void clear() {
        System.clearProperty("remoteconfig.server.file");
    }

    /**
     * Writes {"Ram_ringtone_Ads": ads} to a temp file and points remoteconfig.server.file at it;
     * ads is the JSON array text of config entries.
     */
    private void server(String ads) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), new JSONObject().put("Ram_ringtone_Ads", ads).toString());
        System.setProperty("remoteconfig.server.file", file.getAbsolutePath());
    }

    /**
     * Resets launchMode, which other tests leave at other values, then builds and sets up the
     * splash.
     */
    private static SplashActivity start() {
        MyApplication.launchMode = 0;
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Alternates idling the main looper with 50 ms sleeps so work from other threads can post
     * back; 100 tries is about 5 s, 30 about 1.5 s, and null comes back if nothing started.
     */
    private static Intent next(Activity activity, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void assertOpensList(Activity activity) throws InterruptedException {
        assertEquals(RingtoneListActivity.class.getName(), next(activity, 100).getComponent().getClassName());
    }

    private static boolean premiumPref(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("lifetimeUserPremiumPref", false);
    }

    @Test
    public void configRules() throws Exception {
        // Without a config file the splash never moves on and stays open.
        SplashActivity offline = start();
        assertNull(next(offline, 30));
        assertFalse(offline.isFinishing());

        server("[{\"native_big_showing\": \"yes\"}]");
        assertOpensList(start());

        // With several entries the last one wins as a whole: a field it lacks comes back null
        // (inter_id) rather than kept from the first entry, and counter becomes 5.
        server("[{\"interad_showing\": true, \"inter_id\": \"a\", \"counter\": 3}, {\"interad_showing\": false, \"counter\": 5}]");
        SplashActivity splash = start();
        assertOpensList(splash);
        assertFalse(SplashActivity.adConfig.interad_showing);
        assertNull(SplashActivity.adConfig.inter_id);
        assertEquals(5, (int) SplashActivity.adConfig.counter);
        // A second successful config callback must not start the list again.
        new RemoteConfigListener(splash).onComplete(Task.forResult(true));
        assertNull(next(splash, 1));
    }

    @Test
    public void premiumStartSkipsBillingAndOpensListAfterTwoSeconds() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("lifetimeUserPremiumPref", true).commit();
        SplashActivity splash = start();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.txt).getVisibility());
        // At 1900 ms nothing has started; the remaining 100 ms reaches the 2 s delay and the list
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SplashActivity.billingClient.b());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpensList(splash);
        assertTrue(SplashActivity.adsRemoved);
    }

    @Test
    public void ownedPurchaseAtStartIsAcknowledgedAndOpensList() throws Exception {
        Purchase owned = BillingClient.addOwnedPurchase("ads_remove");
        SplashActivity splash = start();
        assertOpensList(splash);
        assertTrue(splash.isFinishing());
        assertTrue(SplashActivity.adsRemoved);
        assertTrue(premiumPref(splash));
        assertTrue(owned.c.getBoolean("acknowledged"));
    }

    @Test
    public void pendingPurchaseIsNotOwned() throws Exception {
        Purchase pending = BillingClient.addOwnedPurchase("ads_remove");
        // The test name calls this purchaseState pending; delivered through onPurchasesUpdated it
        // grants nothing and stays unacknowledged.
        pending.c.put("purchaseState", 4);
        server("[]");
        SplashActivity splash = start();
        assertOpensList(splash);
        splash.onPurchasesUpdated(new BillingResult(0), List.of(pending));
        assertFalse(SplashActivity.adsRemoved);
        assertFalse(premiumPref(splash));
        assertFalse(pending.c.getBoolean("acknowledged"));
    }

    @Test
    public void removeAdsButtonRunsThePurchaseFlow() throws Exception {
        server("[]");
        SplashActivity splash = start();
        Intent next = next(splash, 100);
        View button = Robolectric.buildActivity(RingtoneListActivity.class, next).setup().get()
                .findViewById(R.id.btn_subscription);

        // Three clicks meet three outcomes: with nothing scripted the purchase is canceled and
        // only logged; after payNextPurchase it succeeds and is acknowledged; a further click
        // fails and the toast shows the response code.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("BillingManager").stream().anyMatch(l -> l.msg.equals("Purchase was canceled!")));
        assertFalse(SplashActivity.adsRemoved);
        assertFalse(premiumPref(splash));

        BillingClient.payNextPurchase();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SplashActivity.adsRemoved);
        assertTrue(premiumPref(splash));
        assertTrue(BillingClient.ownedPurchases().get(0).c.getBoolean("acknowledged"));

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchase failed with response code: 7", ShadowToast.getTextOfLatestToast());

        // A purchase whose product id is not ads_remove gets its own toast.
        splash.onPurchasesUpdated(new BillingResult(0), List.of(new Purchase(new JSONObject("{\"productIds\": [\"other\"]}"))));
        assertEquals("Unknown purchase type!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashAppOpenAdThenList() throws Exception {
        // shows is a static count kept across tests, so the checks compare against this baseline.
        int shows = AppOpenAd.shows;
        server("[{\"openad_showing\": true, \"open_id\": \"unit\", \"splash_showing\": true}]");
        SplashActivity splash = start();
        assertOpensList(splash);
        assertEquals(shows + 1, AppOpenAd.shows);
        assertTrue(splash.isFinishing());

        // With a blank open_id no ad is shown, yet the list still opens and the splash finishes.
        server("[{\"openad_showing\": true, \"open_id\": \"\", \"splash_showing\": true}]");
        splash = start();
        assertOpensList(splash);
        assertEquals(shows + 1, AppOpenAd.shows);
        assertTrue(splash.isFinishing());
    }
}
