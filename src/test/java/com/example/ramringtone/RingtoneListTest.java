/*
 * Robolectric tests that drive the ringtone list screen as a user would: the grid and its images,
 * search, taps that open the player, the drawer, the rating dialog, back handling and window
 * insets. Each test starts from static app state set in start() and an activity freshly built by
 * open(). Helpers read cells through the adapter, poll the main looper for asynchronous results
 * and take started intents from the activity's shadow. Rating tests reach the dialog through a
 * trip to the player and back, then a pause and resume of the list.
 */
package com.example.ramringtone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.os.Looper;
import android.os.Process;
import android.view.*;
import android.widget.*;

import ads.InterstitialManager;
import com.example.ramringtone.ui.activity.*;
import com.shri.ram.app.R;
import data.RingtoneImages;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {
    /**
     * Store page link that the Rate Us and Share rows are expected to carry.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.shri.ram.app";
    ActivityController<RingtoneListActivity> ctl;
    RingtoneListActivity list;

    /**
     * The app keeps its flags in statics that outlive a single test, so every one this screen
     * reads is set before the activity is built; adsRemoved true keeps ad code out of the tests
     * that don't opt in.
     */
    @Before
    public void start() {
        SplashActivity.ringtones.clear(); // opened as a notification does in a fresh process
        SplashActivity.adsRemoved = true;
        MyApplication.launchMode = 1;
        SplashActivity.ratingEnabled = false;
        SplashActivity.Companion.setRatingDialogShown(false);
        SplashActivity.adConfig.bannerad_showing = null;
        SplashActivity.adConfig.interad_showing = null;
        InterstitialManager.interstitialAd = null;
        RingtoneImages.images.clear();
        open();
    }

    /**
     * Builds and sets up a new activity, runs queued main-looper work, then drains every started
     * intent so a test's first next() sees only what that test caused.
     */
    void open() {
        ctl = Robolectric.buildActivity(RingtoneListActivity.class).setup();
        list = ctl.get();
        idle();
        while (next() != null) ; // the notification permission request
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    GridView grid() {
        return list.findViewById(R.id.ringtone_recyclerview);
    }

    /**
     * Asks the adapter for a new view rather than a laid-out child, so any position can be read
     * even if the grid never measured it.
     */
    View cell(int pos) {
        return grid().getAdapter().getView(pos, null, grid());
    }

    String title(View cell) {
        return ((TextView) cell.findViewById(R.id.ringtone_title)).getText().toString();
    }

    /**
     * The filter result arrives asynchronously, so this polls the main looper up to 250 times at
     * 20 ms (about 5 s) until the grid holds count items, then asserts, so a timeout fails with
     * the real count.
     */
    void search(String text, int count) throws Exception {
        ((EditText) list.findViewById(R.id.edtSearch)).setText(text);
        for (int i = 0; i < 250 && grid().getCount() != count; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(count, grid().getCount());
    }

    Intent next() {
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Position is 0-based while the title is 1-based, so position 39 must carry "Ringtone 40".
     */
    void assertPlayer(Intent i, int pos, int img) {
        assertEquals(PlayAudioActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(pos, i.getIntExtra("position", -1));
        assertEquals("Ringtone " + (pos + 1), i.getStringExtra("ringtone_title"));
        assertEquals(img, i.getIntExtra("ringtone_img", -1));
    }

    @Test
    public void gridShows46TitlesWithImagesCyclingThroughThe26() {
        assertEquals(46, grid().getCount());
        int[] pos = {0, 25, 26, 45};
        int[] img = {R.drawable.img1, R.drawable.img27, R.drawable.img1, R.drawable.img20};
        for (int k = 0; k < 4; k++) {
            View c = cell(pos[k]);
            assertEquals("Ringtone " + (pos[k] + 1), title(c));
            ImageView image = c.findViewById(R.id.ringtone_image);
            assertEquals(img[k], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void searchFiltersIgnoringCaseShowsNoDataAndATapOpensTheShownRingtone() throws Exception {
        View noData = list.findViewById(R.id.no_data_view);
        search("xyz", 0);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, grid().getVisibility());
        search("", 46);
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(View.VISIBLE, grid().getVisibility());
        // Matching ignores case: "RINGTONE 4" keeps Ringtone 4 and 40 to 46, eight items; cell 1
        // is Ringtone 40, whose image is slot 39 mod 26 = 13, img14.
        search("RINGTONE 4", 8);
        View c = cell(1);
        assertEquals("Ringtone 40", title(c));
        c.performClick();
        assertPlayer(next(), 39, R.drawable.img14);
    }

    @Test
    public void tapOpensThePlayerAfterTheInterstitialAtTheInterval() {
        SplashActivity.adsRemoved = false;
        SplashActivity.adConfig.interad_showing = true;
        SplashActivity.adConfig.counter = 2;
        SplashActivity.adConfig.inter_id = "inter";
        SplashActivity.adCounter = 2;
        cell(30).performClick();
        assertNull(next());
        idle();
        assertPlayer(next(), 30, R.drawable.img5);
    }

    @Test
    public void drawerItemsStartTheirPagesAndCloseTheDrawer() {
        ViewGroup nav = list.findViewById(R.id.nev_menu);
        ViewGroup bar = list.findViewById(R.id.toolbar);
        // menu order: Wallpapers, Privacy Policy, Rate Us, Contact Us, Share
        String[] data = {null, "https://policy.example/privacy-policy/", STORE, "mailto:", null};
        // Rows are walked from last to first, and before each one the toolbar's ImageButton
        // reopens the drawer; closing is not asserted for row 0.
        for (int row = 4; row >= 0; row--) {
            for (int i = 0; i < bar.getChildCount(); i++) {
                if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
            }
            assertEquals(View.VISIBLE, nav.getVisibility());
            nav.getChildAt(row).performClick();
            Intent i = next();
            assertEquals(data[row], i.getDataString());
            if (row > 0) assertEquals(View.GONE, nav.getVisibility());
            if (row == 4) assertEquals(STORE, ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
            if (row == 3) assertEquals("support@apps.example", i.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            if (row == 0) assertEquals(WallpaperActivity.class.getName(), i.getComponent().getClassName());
        }
        // no mail app: the drawer still closes
        shadowOf(list.getApplication()).checkActivities(true);
        nav.getChildAt(3).performClick();
        assertEquals(View.GONE, nav.getVisibility());
    }

    @Test
    public void moreAppsShowsOnlyWhenAdsAreRemovedAndOpensTheDeveloperPage() {
        View more = list.findViewById(R.id.more_app);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.btn_subscription).getVisibility());
        more.performClick();
        assertTrue(next().getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        SplashActivity.adsRemoved = false;
        // After adsRemoved changes, these buttons are checked on a newly built activity.
        open();
        assertEquals(View.GONE, list.findViewById(R.id.more_app).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_subscription).getVisibility());
    }

    String rate(Dialog d, float stars) {
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(stars);
        return ((TextView) d.findViewById(R.id.txt_feedback)).getText().toString();
    }

    /**
     * Clears the once-per-process flag and runs pause and resume, the point at which the list
     * offers the dialog again.
     */
    void reoffer() {
        SplashActivity.Companion.setRatingDialogShown(false);
        ctl.pause().resume();
    }

    Dialog backFromPlayer() {
        // Every media source reports 30 s of audio with no preparation delay, so the player can be
        // built and left at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        cell(0).performClick();
        Robolectric.buildActivity(PlayAudioActivity.class, next()).setup().get().onBackPressed();
        ctl.pause().resume();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void goodRatingOpensTheStoreOnceAndIsSaved() {
        Dialog d = backFromPlayer();
        // 3.5 stars is above the feedback threshold; the saved counter holds 3, the rating cut to
        // a whole number.
        assertEquals("Rate", rate(d, 3.5f));
        d.findViewById(R.id.ic_rate).performClick();
        assertFalse(d.isShowing());
        var started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals("market://details?id=com.shri.ram.app", started.intent.getDataString());
        assertEquals(100, started.requestCode);
        SharedPreferences p = list.getPreferences(0);
        assertEquals(3, p.getInt("RatingCounter", 0));
        assertTrue(p.getBoolean("RatingSubmitted", false));
        reoffer();
        // Once a rating is submitted, resuming with the flag cleared shows no new dialog.
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void lowRatingMailsAndCloseSavesNothing() {
        Dialog d = backFromPlayer();
        assertEquals("Send Us a Feedback", rate(d, 3f));
        d.findViewById(R.id.close_dialog).performClick();
        assertFalse(d.isShowing());
        assertFalse(list.getPreferences(0).contains("RatingSubmitted"));
        ctl.pause().resume(); // offered once a process
        assertSame(d, ShadowDialog.getLatestDialog());
        reoffer();
        d = ShadowDialog.getLatestDialog();
        rate(d, 3f);
        d.findViewById(R.id.ic_rate).performClick();
        var started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals("mailto:support@apps.example", started.intent.getDataString());
        assertEquals(101, started.requestCode);
        assertTrue(list.getPreferences(0).getBoolean("RatingSubmitted", false));
    }

    @Test
    public void backClearsTheSearchAndEndsTheApp() throws Exception {
        // "7" matches Ringtone 7, 17, 27 and 37: four items.
        search("7", 4);
        list.onBackPressed();
        assertEquals("", RingtoneListActivity.Companion.getSearchQuery());
        assertEquals(2, MyApplication.launchMode);
        assertTrue(list.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void insetsSizeTheSpacersAndPadTheSides() {
        View root = list.findViewById(R.id.drawer_layout);
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 40, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(10, 0, 20, 60)).build());
        assertEquals(40, list.findViewById(R.id.status_bar_spacer).getLayoutParams().height);
        assertEquals(60, list.findViewById(R.id.navigation_bar_spacer).getLayoutParams().height);
        assertEquals("10 0 20 0", root.getPaddingLeft() + " " + root.getPaddingTop() + " "
                + root.getPaddingRight() + " " + root.getPaddingBottom());
    }
}
