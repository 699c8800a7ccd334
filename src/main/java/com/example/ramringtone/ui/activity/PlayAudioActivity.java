/*
 * Plays one bundled raw-resource ringtone, chosen by the launching intent's position extra, and
 * lets the user save it or install a copy as the default ringtone. onCreate finds the views, binds
 * numbered PlayAudioClickListener actions, reads the position, image and title extras, and creates
 * the MediaPlayer. The MediaPlayer's prepared, seek and completion callbacks live in listener
 * classes that get this activity and can reach its public fields. Saving happens in
 * downloadRawRingtone, which writes the raw bytes to a timestamped file and then either shows the
 * path (mode 0) or passes the file to setAsRingtone. setAsRingtone checks the write-settings
 * permission, and copyAndSetRingtone then copies the file and registers it. The player is paused
 * in onStop, and released on back press and in onDestroy.
 */
package com.example.ramringtone.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import ads.InterstitialManager;
import ads.NativeAdLoader;

import app.callbacks.PlaybackCompletionListener;
import app.callbacks.PlaybackPreparedListener;
import app.callbacks.PlayAudioClickListener;
import app.callbacks.ProgressSeekListener;
import app.callbacks.ProgressUpdater;
import app.callbacks.RingtoneActionHandler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.shri.ram.app.R;

import data.Ringtones;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import androidx.core.view.ViewCompat;

import views.ClickBinder;

public final class PlayAudioActivity extends AppCompatActivity {
    /**
     * Fallback for the integer intent extras, and the mode that makes downloadRawRingtone only
     * report the saved path.
     */
    public static final int DEFAULT_ZERO = 0;
    /**
     * Folder used by downloadRawRingtone, built once when the activity object is constructed; the
     * trailing slash keeps the subfolder name separate from anything appended.
     */
    public final String downloadDirectory = Environment.
            getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Ram Ringtones/";

    /**
     * Index into Ringtones.rawIds taken from the position extra; onRequestPermissionsResult reuses
     * it to pick the resource to save.
     */
    public int position;
    public TextView musicNameText;
    public TextView durationText;
    public ImageView playPauseButton;
    public ImageView ringtoneImage;
    public TextView updateDurationText;
    public SeekBar seekBar;
    public ProgressBar progressBar;
    public ImageView backButton;
    public boolean hasPendingAction;
    public NativeAdLoader controller;
    public Handler handler;

    public InterstitialManager helper;
    /**
     * Drawable resource id from the ringtone_img extra; 0 until onCreate reads it.
     */
    public Integer ringtoneImageRes = 0;
    /**
     * Starts empty, but becomes null after onCreate when the ringtone_title extra is absent,
     * because getStringExtra returns null then.
     */
    public String ringtoneTitle = "";
    /**
     * Created in onCreate for rawIds[position]; stays null if MediaPlayer.create fails, which the
     * later null checks guard against.
     */
    public MediaPlayer mediaPlayer;
    public LinearLayout setRingtoneLayout, downloadRingtoneLayout;

    /**
     * Request code that onActivityResult compares against before re-checking the write-settings
     * permission.
     */
    public final int mode = 1;
    public View statusBarSpacer;
    public RelativeLayout playButtonContainer;

    // Formats a duration in milliseconds as mm:ss
    public static final String formatTime(PlayAudioActivity activity, int millis) {
        // Integer division drops partial seconds: 125999 ms gives 125 s, so 2 minutes and 5
        // seconds, printed as 02:05. Minutes are not capped at 59, so 3600000 ms prints 60:00.
        long totalSeconds = (long) millis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before the layout is set so the content can draw under the system bars.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_play_audio);

        // A screen view is logged on each onCreate, so recreating the activity logs it again.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PlayAudioActivity");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "PlayAudioActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        statusBarSpacer = findViewById(R.id.status_bar_spacer);

        downloadRingtoneLayout = findViewById(R.id.download_ringtone);
        setRingtoneLayout = findViewById(R.id.set_ringtone);
        durationText = findViewById(R.id.textViewDuration);
        playPauseButton = findViewById(R.id.playPauseButton);
        musicNameText = findViewById(R.id.musicname);
        playButtonContainer = findViewById(R.id.btn_p);
        ringtoneImage = findViewById(R.id.img);
        updateDurationText = findViewById(R.id.textupdateDuration);
        seekBar = findViewById(R.id.seekBar);
        progressBar = findViewById(R.id.progressbar);
        backButton = findViewById(R.id.ivback);
        // new Handler() binds to the current thread's looper, which is the main one because
        // onCreate runs there.
        handler = new Handler();

        // Initialize ad controller
        controller = new NativeAdLoader(this);

        View rootLayout = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new RingtoneActionHandler(this, 0));
        // Load native ad
        if (SplashActivity.adConfig.native_big_showing != null) {
            if (SplashActivity.adConfig.native_big_showing) {
                controller.load(false);
            } else {
                controller.load(true);
            }
        }
        helper = new InterstitialManager(this);

        // The second PlayAudioClickListener argument selects its action: 0 for back, then 1, 2 and
        // 3 for the set, download and play/pause views below.
        ClickBinder.bind(backButton, new PlayAudioClickListener(this, 0));

        // Defaults to 0 when the extra is absent. The value is used directly as an index into
        // Ringtones.rawIds, outside any try, so an out-of-range index ends onCreate with an exception.
        position = getIntent().getIntExtra("position", DEFAULT_ZERO);

        // Probe the raw resource so a broken ringtone gets logged
        int ringtoneRes = Ringtones.rawIds[position];
        // MediaPlayer.create returns null when the resource cannot be opened, so that case is
        // logged and the rest of onCreate still runs.
        MediaPlayer durationPlayer = MediaPlayer.create(this, ringtoneRes);
        if (durationPlayer != null) {
            durationPlayer.getDuration();
            durationPlayer.release();
        } else {
            Log.e("RawFileDurationHelper", "Failed to create MediaPlayer for raw resource " + ringtoneRes);
        }

        ClickBinder.bind(setRingtoneLayout, new PlayAudioClickListener(this, 1));
        ClickBinder.bind(downloadRingtoneLayout, new PlayAudioClickListener(this, 2));
        // Any exception in this block, such as a null player from MediaPlayer.create, is logged
        // and skips the remaining setup inside the block.
        try {
            ringtoneImageRes = getIntent().getIntExtra("ringtone_img", DEFAULT_ZERO);
            ringtoneTitle = getIntent().getStringExtra("ringtone_title");
            ringtoneImage.setImageResource(ringtoneImageRes);
            musicNameText.setText(ringtoneTitle);

            // Any player that is still playing is released before a new one replaces it.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // MediaPlayer.create loads and prepares the player in one call for the same resource
            // as the probe above.
            mediaPlayer = MediaPlayer.create(this, Ringtones.rawIds[position]);
            handler = new Handler();
            assert mediaPlayer != null;
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
            assert seekBar != null;
            seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        } catch (Exception e) {
            Log.e("===>", String.valueOf(e.getMessage()));
        }
        // Bound outside the try so the play/pause button is wired even when the player setup above
        // failed.
        ClickBinder.bind(playPauseButton, new PlayAudioClickListener(this, 3));
        try {
            assert mediaPlayer != null;
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without write-settings permission, this opens the system settings screen for this package
     * and stops; the ringtone is not set on that call.
     */
    public final void setAsRingtone(String filePath) {
        if (!Settings.System.canWrite(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            showToast("Please grant permission in settings");
        } else {
            assert filePath != null;
            File file = new File(filePath);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            // Any exception from the copy or from setting the default URI ends here and is shown
            // as a failure toast.
            try {
                String absolutePath = file.getAbsolutePath();
                copyAndSetRingtone(absolutePath);
            }catch (Exception e){
                String message = e.getMessage();
                assert message != null;
                Log.e(" ERRRO ", message);
                showToast("Failed to set ringtone");
            }
        }
    }

    /**
     * Copies the given file into the top level of the public Downloads folder as Ringtone_<epoch
     * millis>.mp3, then makes a file URI of that copy the default ringtone.
     */
    public final void copyAndSetRingtone(String sourceFilePath) {
        File ringtoneFile;
        File downloadDir = Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // If the folder cannot be created, copyFile below throws, and the caller reports the
        // failure.
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        // Two calls in the same millisecond produce the same name, and the second copy overwrites
        // the first.
        String uniqueFileName = "Ringtone_" + new Date().getTime() + ".mp3";
        ringtoneFile = new File(downloadDir, uniqueFileName);
        File sourceFile = new File(sourceFilePath);

        // The copy must come before the URI is registered so the default ringtone points at the
        // new file. A failed copy throws, so nothing is set.
        copyFile(sourceFile, ringtoneFile);
        Uri uri = Uri.fromFile(ringtoneFile);
        // Writing the default ringtone needs the write-settings permission that setAsRingtone
        // checks first.
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
        showToast("Ringtone set successfully!");
    }

    /**
     * Copies in 1 KB chunks. Try-with-resources closes both streams even when a read or write
     * fails, and the checked IOException is rethrown as an unchecked IllegalStateException, so
     * callers need no throws clause.
     */
    public static void copyFile(File sourceFile, File destFile) {
        try {
            // A failure is passed on to the caller, so no missing or partial file is set.
            try (InputStream is = new FileInputStream(sourceFile);
                 OutputStream os = new FileOutputStream(destFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream and never 0 for a non-empty buffer, so the loop
                // ends only at the end of the file.
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Copying " + sourceFile + " failed", e);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Marks that a ringtone was played, so the list offers the rating dialog
        SplashActivity.ratingEnabled = true;
        // Release media player resources
        try {
            if (mediaPlayer != null) {
                // The button shows the play icon again before the player is freed.
                playPauseButton.setVisibility(View.VISIBLE);
                playPauseButton.setImageResource(R.drawable.audio_play);
                mediaPlayer.release();
            }
        } catch (Exception e) {
                Log.e("Back press error:", String.valueOf(e.getMessage()));
            }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Also released when the screen goes without a back press.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle results from other activities
        if (requestCode == mode) {
            if (!Settings.System.canWrite(this)) {
                Toast.makeText(this, "Permission not granted to modify system settings", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                              int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; an empty grant array, as after a cancelled request,
        // counts as denied.
        if (requestCode == 1) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v("ContentValues", "Permission granted after request");
                // The resource id is passed as a decimal string because downloadRawRingtone parses
                // it back with Integer.parseInt; an id of 42 becomes "42" and parses back to 42.
                String downloadUrl = String.valueOf(Ringtones.rawIds[position]);
                downloadRawRingtone(DEFAULT_ZERO,downloadUrl);
            } else {
                Log.v("ContentValues", "Permission denied");
            }
        }
    }

    /**
     * Mode 0 only shows where the file was saved. Any other value passes the saved file to
     * setAsRingtone, which copies it again into Downloads and sets that copy.
     */
    public final void downloadRawRingtone(int mode, String ringtoneId) {
        try {
            byte[] buffer;
            Log.e("ringtone--->", "download_ringtone: " + ringtoneId);
            // A non-numeric id throws NumberFormatException and an unknown id throws
            // Resources.NotFoundException; both reach the outer catch and show the download-error
            // toast.
            InputStream inputStream = getResources().openRawResource(Integer.parseInt(ringtoneId));
            try { // Read the InputStream into a byte array
                // The buffer is sized from available() and filled by a single read call.
                buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close(); // Close the InputStream
            } catch (IOException e) {
                e.printStackTrace();
                showToast("Failed to read ringtone file");
                return;
            }
            // Generate a unique filename using the current timestamp
            long timestamp = System.currentTimeMillis();
            String ringtoneFileName = "RamRingtone_" + timestamp + ".mp3";

            // Get the directory path to save the ringtone
            File directory = new File(downloadDirectory);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            try { // Create the ringtone file
                File ringtoneFile = new File(downloadDirectory, ringtoneFileName);
                try (FileOutputStream fos = new FileOutputStream(ringtoneFile)) {
                    fos.write(buffer);
                    fos.flush();
                }
                // The media-scan broadcast is sent only after the write succeeded, so that media
                // apps can list the new file.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +
                        ringtoneFile.getAbsolutePath())));
                if(mode==0){
                    showToast("Downloaded: " + ringtoneFile.getAbsolutePath());
                }else {
                    setAsRingtone(ringtoneFile.getAbsolutePath());
                }
                Log.d("Save :~>", "Ringtone saved at: " + ringtoneFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                showToast("Failed to save ringtone");}
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Download error occurred");
        }
    }

    /**
     * Each call queues one run of a new ProgressUpdater on the handler field, 1000 ms later; the
     * field is read at call time, so the Handler created last in onCreate is used.
     */
    public final void scheduleDelayedTask() {
        Runnable runnable = new ProgressUpdater(this);
        Handler handler = this.handler;
        assert handler != null;
        handler.postDelayed(runnable, 1000);
    }
    @Override
    public final void onStop() {
        // Pauses rather than releases, so playback can resume from the same position. The controls
        // reset to the play icon with the progress bar hidden, and only when the player was
        // playing.
        super.onStop();
        try {
            if (mediaPlayer !=null) {
                assert mediaPlayer != null;
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    progressBar.setVisibility(View.GONE);
                    playPauseButton.setVisibility(View.VISIBLE);
                    playPauseButton.setImageResource(R.drawable.audio_play);
                }
            }
        } catch (Exception e) {
            Log.e("Back press error:", String.valueOf(e.getMessage()));
        }
    }
}
