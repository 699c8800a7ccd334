/*
 * Tests the audio player screen, opened with the extras a grid tap sends; the tests drive
 * play/pause, seeking, looping, setting the default ringtone, downloading, permission paths and
 * release of the MediaPlayer. reset() fixes every tone's length at 65 s and resets static
 * SplashActivity flags that the player reads and writes. Helpers advance the main looper's clock,
 * click views, read the play button's icon, and read tone bytes and downloaded files for
 * comparison.
 */
package com.example.ramringtone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.callbacks.RingtoneScanListener;
import data.Ringtones;
import com.example.ramringtone.ui.activity.PlayAudioActivity;
import com.example.ramringtone.ui.activity.SplashActivity;
import com.shri.ram.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Before
    public void reset() {
        // Every data source reports 65000 ms, so durations and seek positions below are fixed.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        SplashActivity.adsRemoved = true; // interstitials proceed at once
        SplashActivity.ratingEnabled = false;
        SplashActivity.adConfig.native_big_showing = null;
    }

    // As a grid tap opens the player
    static PlayAudioActivity open(int position, String title) {
        // The position selects the raw tone, so position 2 plays R.raw.tone3; the title extra is
        // optional.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayAudioActivity.class)
                .putExtra("position", position).putExtra("ringtone_img", R.drawable.img3);
        if (title != null) i.putExtra("ringtone_title", title);
        return Robolectric.buildActivity(PlayAudioActivity.class, i).setup().get();
    }

    static void idle(int millis) {
        // idleFor advances the looper clock and runs whatever falls due, so delayed updater posts
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    static int icon(PlayAudioActivity a) {
        // Reads which drawable resource the play/pause button was last set from.
        return shadowOf(((ImageView) a.findViewById(R.id.playPauseButton)).getDrawable()).getCreatedFromResId();
    }

    static byte[] tone(int position) throws Exception {
        // Bytes of the raw tone at that position, for comparing with written files.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(Ringtones.rawIds[position])) {
            return in.readAllBytes();
        }
    }

    static File[] downloads(PlayAudioActivity a) {
        // listFiles gives null while the directory does not exist, turned here into an empty
        // array.
        File[] files = new File(a.downloadDirectory).listFiles();
        return files == null ? new File[0] : files;
    }

    static void touch(SeekBar s, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // Touches at the vertical middle so the event lands on the bar.
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, s.getHeight() / 2f, 0));
    }

    @Test
    public void playsAtOnceFollowsPlayPauseAndSeekAndLoops() {
        PlayAudioActivity a = open(2, "Ringtone 3");
        assertEquals("Ringtone 3", a.musicNameText.getText().toString());
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(R.raw.tone3, shadowOf(a.mediaPlayer).getSourceResId());
        // 65000 ms shows as 01:05 and also becomes the bar maximum.
        assertEquals("01:05", a.durationText.getText().toString());
        assertEquals(65000, a.seekBar.getMax());
        assertEquals(R.drawable.audio_pause, icon(a));

        idle(3500); // the updater moves bar and label each second
        int progress = a.seekBar.getProgress();
        // The bar is updated once a second, so after 3.5 s it shows at least 2000 and trails the
        // player's own position.
        assertTrue(progress >= 2000 && progress < a.mediaPlayer.getCurrentPosition());
        assertEquals(PlayAudioActivity.formatTime(a, progress), a.updateDurationText.getText().toString());

        tap(a, R.id.playPauseButton);
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.audio_play, icon(a));
        idle(3000); // the updater stopped
        assertEquals(progress, a.seekBar.getProgress());

        SeekBar s = a.seekBar;
        touch(s, MotionEvent.ACTION_DOWN, 20);
        // Dragging to 90% of the width moves progress past 50000 of 65000 and updates the elapsed
        // label during the drag, while the player is moved only on release.
        touch(s, MotionEvent.ACTION_MOVE, s.getWidth() * 0.9f);
        int dragged = s.getProgress();
        assertTrue(dragged > 50000);
        assertEquals(PlayAudioActivity.formatTime(a, dragged), a.updateDurationText.getText().toString());
        touch(s, MotionEvent.ACTION_UP, s.getWidth() * 0.9f);
        idle(0);
        assertEquals(dragged, a.mediaPlayer.getCurrentPosition());

        tap(a, R.id.playPauseButton);
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.audio_pause, icon(a));
        idle(16000); // past the end: it starts again
        assertTrue(a.mediaPlayer.isPlaying());
        // Above 50000 plus 16 s of play passes 65000, so a position below 16000 shows playback
        // wrapped back to the start.
        assertTrue(a.mediaPlayer.getCurrentPosition() < 16000);
    }

    @Test
    public void setAsRingtoneCopiesTheToneAndMakesItTheDefault() throws Exception {
        PlayAudioActivity a = open(2, "Ringtone 3");
        tap(a, R.id.set_ringtone);
        // The default ringtone setting points at a file holding exactly the tone's bytes.
        Uri def = Uri.parse(Settings.System.getString(a.getContentResolver(), Settings.System.RINGTONE));
        assertArrayEquals(tone(2), Files.readAllBytes(new File(def.getPath()).toPath()));
        assertEquals("Ringtone set successfully!", ShadowToast.getTextOfLatestToast());

        // the media scan's answer makes the scanned item the default
        String scanned = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // The copy lives under the download directory and is the path handed to the media scanner.
        assertTrue(scanned.startsWith(a.downloadDirectory));
        Uri item = Uri.parse("content://media/external/audio/media/7");
        // A made-up media URI is fed to the scan callback as if the scanner had answered.
        new RingtoneScanListener(a).onScanCompleted(scanned, item);
        assertEquals(item.toString(), Settings.System.getString(a.getContentResolver(), Settings.System.RINGTONE));

        a.setAsRingtone(new File(a.downloadDirectory, "gone.mp3").getPath()); // a copy that fails sets nothing
        assertEquals(item.toString(), Settings.System.getString(a.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Failed to set ringtone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsRingtoneWithoutWriteSettingsOpensTheSettingsScreen() {
        PlayAudioActivity a = open(2, "Ringtone 3");
        // Marking WRITE_SETTINGS as errored for this app makes the settings-permission check fail.
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), a.getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(a, R.id.set_ringtone);
        IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.getAction());
        // The settings screen is opened for this app's package, and nothing is set or copied
        // before it answers.
        assertEquals("package:com.shri.ram.app", asked.intent.getDataString());
        assertNull(Settings.System.getString(a.getContentResolver(), Settings.System.RINGTONE));
        assertEquals(0, downloads(a).length);

        // Returning RESULT_CANCELED from that screen produces the refusal toast.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Permission not granted to modify system settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadWritesTheToneToRamRingtones() throws Exception {
        // Position 45, the last tone, checks that the download uses the same index as playback.
        PlayAudioActivity a = open(45, "Ringtone 46");
        tap(a, R.id.download_ringtone);
        File[] files = downloads(a);
        assertEquals(1, files.length);
        assertArrayEquals(tone(45), Files.readAllBytes(files[0].toPath()));
        // The toast carries the absolute path of the single written file.
        assertEquals("Downloaded: " + files[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadBelow33AsksForStorageAndDownloadsOnlyOnGrant() throws Exception {
        PlayAudioActivity a = open(5, "Ringtone 6");
        // SDK_INT is lowered only around the tap and restored in finally, so the rest of the test
        // sees 35 again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            tap(a, R.id.download_ringtone);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Storage is requested with code 1, and nothing is written while the answer is pending.
        assertEquals(1, asked.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertEquals(0, downloads(a).length);

        String[] p = asked.requestedPermissions;
        int no = PackageManager.PERMISSION_DENIED, yes = PackageManager.PERMISSION_GRANTED;
        // Denied results and an empty result array, which the platform sends when a request is
        // interrupted, both leave the directory empty; only a grant writes the tone.
        a.onRequestPermissionsResult(1, p, new int[]{no, no});
        a.onRequestPermissionsResult(1, p, new int[0]);
        assertEquals(0, downloads(a).length);
        a.onRequestPermissionsResult(1, p, new int[]{yes, yes});
        assertArrayEquals(tone(5), Files.readAllBytes(downloads(a)[0].toPath()));
    }

    @Test
    public void backIconSystemBackAndDestroyReleaseThePlayer() {
        PlayAudioActivity a = open(2, "Ringtone 3");
        // The back icon finishes the screen, releases the player into END, resets the icon to play
        // and turns ratingEnabled on.
        tap(a, R.id.ivback);
        assertTrue(a.isFinishing());
        assertEquals(State.END, shadowOf(a.mediaPlayer).getState());
        assertEquals(R.drawable.audio_play, icon(a));
        assertTrue(SplashActivity.ratingEnabled);
        idle(2000); // the pending updater meets the released player

        SplashActivity.ratingEnabled = false;
        PlayAudioActivity b = open(0, null); // no title extra: empty title
        assertEquals("", b.musicNameText.getText().toString());
        // A full down and up pair is sent so the system back path runs, with the same release and
        // rating effects.
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(b.isFinishing());
        assertEquals(State.END, shadowOf(b.mediaPlayer).getState());
        assertTrue(SplashActivity.ratingEnabled);

        PlayAudioActivity c = Robolectric.buildActivity(PlayAudioActivity.class).setup().destroy().get(); // gone without back
        assertEquals(State.END, shadowOf(c.mediaPlayer).getState());
    }

    @Test
    public void formatTimeTruncatesAndKeepsMinutesAbove59() {
        // Milliseconds are truncated to whole seconds, 1999 giving 00:01, and minutes are never
        // wrapped into hours, 6000000 giving 100:00; a null context is accepted.
        assertEquals("00:01", PlayAudioActivity.formatTime(null, 1999));
        assertEquals("02:05", PlayAudioActivity.formatTime(null, 125000));
        assertEquals("100:00", PlayAudioActivity.formatTime(null, 6000000));
    }
}
