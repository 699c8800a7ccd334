/*
 * Robolectric tests of when ads appear: interstitials on ringtone taps, banners, native templates
 * and app-open ads. Everything they touch is static: the config, the removal flag, the tap
 * counter, the loaded interstitial and the show counters on InterstitialAd and AppOpenAd. reset
 * therefore puts all of it back before each test. Helpers build the list screen, tap its first
 * cell and run the main looper, since ad results and dialog dismissals only land after it runs.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.example.ramringtone.Ads_utils.AppOpenAdManager;
import com.example.ramringtone.MyApplication;
import com.example.ramringtone.ui.activity.PlayAudioActivity;
import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.example.ramringtone.ui.activity.SplashActivity;
import com.example.ramringtone.ui.activity.ViewWallpaperActivity;
import com.example.ramringtone.ui.activity.WallpaperActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.shri.ram.app.R;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void reset() throws Exception {
        // Nulls every public AdConfig field of the shared config; this only works while each field
        // is a reference type, because setting a primitive to null throws
        // IllegalArgumentException.
        for (Field f : AdConfig.class.getFields()) f.set(SplashActivity.adConfig, null);
        SplashActivity.adsRemoved = false;
        // 1 is the value the counter returns to after each interstitial, as the first test checks.
        SplashActivity.adCounter = 1;
        SplashActivity.ratingEnabled = false;
        SplashActivity.Companion.loadRingtoneNames();
        // 0 keeps app-open ads from loading, as the last test's first round shows; the app-open
        // test sets 1.
        MyApplication.launchMode = 0;
        InterstitialManager.interstitialAd = null;
        InterstitialAd.shows = 0;
        AppOpenAd.shows = 0;
        AppOpenAdManager.isShowingAd = false;
        // Every media source reports 30000 ms of duration and no preparation delay, so the player
        // screen can prepare without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RingtoneListActivity list() {
        RingtoneListActivity a = Robolectric.buildActivity(RingtoneListActivity.class).setup().get();
        idle();
        while (shadowOf(a).getNextStartedActivity() != null) ; // the notification permission request
        return a;
    }

    // Taps a ringtone cell; returns the player intent started at once (null if none)
    private static Intent tap(RingtoneListActivity a) {
        GridView grid = a.findViewById(R.id.ringtone_recyclerview);
        // Builds cell 0 straight from the adapter and clicks it, without laying out the grid.
        grid.getAdapter().getView(0, null, grid).performClick();
        // An intent here means the player opened at once; null means the tap went through the
        // interstitial path or did nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void interstitials(String id, int every) {
        SplashActivity.adConfig.interad_showing = true;
        SplashActivity.adConfig.inter_id = id;
        SplashActivity.adConfig.counter = every;
    }

    /**
     * With counter 2, the first tap of each pair opens the player at once. The second shows a wait
     * dialog, and once the looper runs it shows one interstitial, then opens the player. Round 2
     * repeats this with the show count at 2.
     */
    @Test
    public void everySecondTapShowsAnInterstitialThenOpensThePlayer() {
        interstitials("inter", 2);
        RingtoneListActivity a = list();
        for (int round = 1; round <= 2; round++) {
            assertNotNull(tap(a));
            assertEquals(round - 1, InterstitialAd.shows);
            Dialog before = ShadowDialog.getLatestDialog();
            assertNull(tap(a));
            Dialog wait = ShadowDialog.getLatestDialog();
            // Each ad gets its own new wait dialog.
            assertNotSame(before, wait);
            assertTrue(wait.isShowing());
            idle();
            assertEquals(round, InterstitialAd.shows);
            assertFalse(wait.isShowing());
            assertEquals(PlayAudioActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // The counter is back to 1 after the ad, which lets the next round start over.
            assertEquals(1, SplashActivity.adCounter);
        }
    }

    /**
     * Four cases run the tapped action without an ad: an empty unit id, a null unit id, a loaded
     * ad that fails to show, and removed ads.
     */
    @Test
    public void failedOrMissingAdsOrRemovedAdsRunTheActionWithoutAnAd() {
        // An empty id still goes through the wait dialog, but the load fails and the player starts
        // once the looper runs.
        interstitials("", 1);
        RingtoneListActivity a = list();
        assertNull(tap(a));
        Dialog wait = ShadowDialog.getLatestDialog();
        idle();
        assertFalse(wait.isShowing());
        assertNotNull(shadowOf(a).getNextStartedActivity());

        interstitials(null, 1); // no ad unit in the config
        // With a null id the player starts at once and no new dialog is shown.
        assertNotNull(tap(a));
        wait = ShadowDialog.getLatestDialog();
        assertFalse(wait.isShowing());

        InterstitialManager shown = new InterstitialManager(a); // a loaded ad that fails to show
        boolean[] ran = {false};
        shown.proceedCallback = () -> ran[0] = true;
        // A show failure must still run the stored proceed callback, or the tapped action would be
        // lost.
        new FullScreenCallback(new InterstitialLoadCallback(shown), 1).onAdFailedToShowFullScreenContent(null);
        assertTrue(ran[0]);

        SplashActivity.adsRemoved = true;
        interstitials("inter", 1);
        assertNotNull(tap(a));
        // With ads removed no dialog is created, so the latest one is still the old one.
        assertSame(wait, ShadowDialog.getLatestDialog());
        idle();
        assertEquals(0, InterstitialAd.shows);
    }

    private static View bannerOf(Activity a) {
        idle();
        ViewGroup content = a.findViewById(android.R.id.content);
        // Only the last child of the content frame counts, so a banner placed anywhere else reads
        // as null.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof AdView ? last : null;
    }

    @Test
    public void bannerSitsAtTheBottomOfTheListAndTheViewer() {
        SplashActivity.adConfig.bannerad_showing = true;
        SplashActivity.adConfig.banner_id = "banner";
        View banner = bannerOf(list());
        assertNotNull(banner);
        ViewGroup content = (ViewGroup) banner.getParent();
        // A bottom equal to the content frame's height means the banner sits at the screen's
        // bottom edge.
        assertEquals(content.getHeight(), banner.getBottom());
        assertTrue(banner.getHeight() > 0);

        MyApplication.wallpapers.clear();
        MyApplication.wallpapers.add("file:///none.png");
        assertNotNull(bannerOf(Robolectric.buildActivity(ViewWallpaperActivity.class).setup().get()));

        SplashActivity.adsRemoved = true;
        assertNull(bannerOf(list()));
    }

    private static TextView template(Activity a, int id) {
        idle();
        View t = a.findViewById(id);
        // A hidden template reads as null; a visible one is expected to hold its ad text in its
        // first child.
        return t.getVisibility() == View.VISIBLE ? (TextView) ((ViewGroup) t).getChildAt(0) : null;
    }

    @Test
    public void nativeAdFillsTheTemplateWithTheConfiguredUnit() {
        SplashActivity.adConfig.native_big_showing = true;
        SplashActivity.adConfig.nativead_showing = true;
        SplashActivity.adConfig.native_id = "native";
        Activity player = Robolectric.buildActivity(PlayAudioActivity.class).setup().get();
        // The configured unit id shows in the medium template, and the small one stays hidden.
        assertEquals("Ad: native", template(player, R.id.gnt_medium_template_view).getText().toString());
        assertNull(template(player, R.id.gnt_small_template_view));
        SplashActivity.adConfig.native_id = null; // a first load with no unit in the config
        player = Robolectric.buildActivity(PlayAudioActivity.class).setup().get();
        // With no id configured, the nativeid string resource is used instead.
        assertEquals("Ad: " + player.getString(R.string.nativeid), template(player, R.id.gnt_medium_template_view).getText().toString());

        SplashActivity.adConfig.nativead_showing = false;
        Activity walls = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // With nativead_showing off, the wallpaper screen still fills its small template, here
        // from the resource id because native_id is still null.
        assertEquals("Ad: " + walls.getString(R.string.nativeid), template(walls, R.id.gnt_small_template_view).getText().toString());

        SplashActivity.adsRemoved = true;
        assertNull(template(Robolectric.buildActivity(PlayAudioActivity.class).setup().get(), R.id.gnt_medium_template_view));
    }

    private static AppOpenAdManager manager() {
        // Assumes AppOpenAdManager is the first observer registered on the process lifecycle.
        return (AppOpenAdManager) ((ProcessLifecycleOwner.Registry) ProcessLifecycleOwner.get().getLifecycle()).observers.get(0);
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() {
        // 1 is the launch mode under which an app-open ad is loaded.
        MyApplication.launchMode = 1;
        ActivityController<RingtoneListActivity> c = Robolectric.buildActivity(RingtoneListActivity.class).setup();
        idle();
        assertSame(RuntimeEnvironment.getApplication(), manager().application);
        AppOpenAd held = manager().appOpenAd;
        assertNotNull(held);
        assertEquals(0, AppOpenAd.shows);
        c.pause().stop();
        // The first start shows nothing; coming back from the background shows the held ad exactly
        // once.
        c.restart().start().resume();
        assertEquals(1, AppOpenAd.shows);
        idle();
        assertFalse(AppOpenAdManager.isShowingAd);
        assertNotNull(manager().appOpenAd);
        // After the show ends, a new ad is loaded in place of the used one.
        assertNotSame(held, manager().appOpenAd);
    }

    /**
     * Two rounds, the first with launch mode 0 and ads on, the second with launch mode 1 and ads
     * removed; neither loads or shows an app-open ad.
     */
    @Test
    public void noAppOpenAdDuringTheSplashOrWithAdsRemoved() {
        ActivityController<RingtoneListActivity> c = Robolectric.buildActivity(RingtoneListActivity.class).setup();
        for (int i = 0; i < 2; i++) {
            idle();
            c.pause().stop();
            c.restart().start().resume();
            idle();
            assertNull(manager().appOpenAd);
            MyApplication.launchMode = 1;
            SplashActivity.adsRemoved = true;
        }
        assertEquals(0, AppOpenAd.shows);
    }
}
