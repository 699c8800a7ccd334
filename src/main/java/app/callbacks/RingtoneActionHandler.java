/*
 * Serves the audio player screen in two roles. As a ProceedCallback, it acts on the ringtone at
 * the activity's position in Ringtones.rawIds. As an insets listener, it fits the layout around
 * the system bars. Mode 1 calls downloadRawRingtone, then copies the raw resource into the
 * download directory under a timestamped name. It registers the copy with MediaStore and hands it
 * to RingtoneScanListener, which makes it the default ringtone. Any other mode only calls
 * downloadRawRingtone with 0. Errors on the copy path are logged or dropped and end the method.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.example.ramringtone.ui.activity.PlayAudioActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import ads.ProceedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import data.Ringtones;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneActionHandler implements OnApplyWindowInsetsListener, ProceedCallback {
    /**
     * Picks the branch in proceed and has no effect on onApplyWindowInsets.
     */
    public final int mode;
    public final PlayAudioActivity activity;

    public RingtoneActionHandler(PlayAudioActivity playAudioActivity, int i) {
        this.mode = i;
        this.activity = playAudioActivity;
    }

    @Override
    public void proceed() {
        int[] ringtones = Ringtones.rawIds;
        int i = this.mode;
        PlayAudioActivity playAudioActivity = this.activity;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(playAudioActivity, "this$0");
                // The raw resource id is turned into its decimal string by concatenating it with
                // an empty string.
                playAudioActivity.downloadRawRingtone(1, ringtones[playAudioActivity.position] + "");
                int index = playAudioActivity.position;
                String directory = playAudioActivity.downloadDirectory;
                try {
                    byte[] bytes = new byte[0];
                    InputStream openRawResource = playAudioActivity.getResources().openRawResource(ringtones[index]);
                    try {
                        // available() sets the buffer size, and the whole resource is read in one
                        // call. If available() throws, bytes keeps length zero and a zero-byte
                        // file is still written.
                        bytes = new byte[openRawResource.available()];
                        openRawResource.read(bytes);
                        openRawResource.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The name is Ringtone_ followed by the current epoch milliseconds and .mp3,
                    // so saves at different times do not overwrite each other.
                    String fileName = "Ringtone_" + new Date().getTime() + ".mp3";
                    // mkdirs also creates missing parent folders. Its result is not checked, so a
                    // failure surfaces as an IOException from the output stream, and the method
                    // then returns quietly.
                    if (!new File(directory).exists()) {
                        new File(directory).mkdirs();
                    }
                    try {
                        // The path is built by plain concatenation, so downloadDirectory must end
                        // with a separator. The stream is closed by try-with-resources.
                        try (FileOutputStream fileOutputStream = new FileOutputStream(directory + fileName)) {
                            fileOutputStream.write(bytes);
                            fileOutputStream.flush();
                        }
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + directory + fileName));
                        playAudioActivity.sendBroadcast(intent);
                        File file = new File(directory, fileName);
                        // From API 29 on the copy goes through MediaStore; older versions register the file path directly
                        if (Build.VERSION.SDK_INT >= 29) {
                            try {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("title", file.getName());
                                contentValues.put("mime_type", "audio/mpeg");
                                contentValues.put("is_ringtone", Boolean.TRUE);
                                // On API 29 and up, the row is inserted without a file path, and
                                // the bytes are streamed into the returned URI. A null URI fails
                                // checkNotNull, and the catch below only logs it.
                                Uri ringtoneUri = playAudioActivity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                                Log.d("test", "saveCallRingtone: " + ringtoneUri);
                                ContentResolver contentResolver = playAudioActivity.getContentResolver();
                                Intrinsics.checkNotNull(ringtoneUri);
                                OutputStream openOutputStream = contentResolver.openOutputStream(ringtoneUri);
                                // The file just written is read back whole, into a buffer of its
                                // length, before it is copied into the MediaStore stream.
                                int length = (int) file.length();
                                byte[] buffer = new byte[length];
                                try {
                                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                                    bufferedInputStream.read(buffer, 0, length);
                                    bufferedInputStream.close();
                                    Intrinsics.checkNotNull(openOutputStream);
                                    openOutputStream.write(buffer);
                                    openOutputStream.close();
                                    openOutputStream.flush();
                                    openOutputStream.close();
                                    // RingtoneScanListener gets the file's absolute path and sets
                                    // whatever URI the scanner reports as the default ringtone.
                                    MediaScannerConnection.scanFile(playAudioActivity, new String[]{file.getAbsolutePath()}, null, new RingtoneScanListener(playAudioActivity));
                                    playAudioActivity.showToast("Ringtone set successfully!");
                                } catch (IOException ignored) {
                                    if (openOutputStream != null) {
                                        openOutputStream.close();
                                    }
                                }
                            } catch (Exception e) {
                                String message = e.getMessage();
                                // If the message is null, checkNotNull throws from inside this
                                // catch, and the outermost catch returns silently.
                                Intrinsics.checkNotNull(message);
                                Log.e(":~~~~~~>", message);
                            }
                        } else {
                            // Below API 29, the row carries the absolute path in _data and is
                            // flagged as a ringtone only, not as a notification, alarm or music.
                            ContentValues legacyValues = new ContentValues();
                            legacyValues.put("_data", file.getAbsolutePath());
                            legacyValues.put("title", playAudioActivity.getTitle().toString());
                            legacyValues.put("mime_type", "audio/mpeg");
                            legacyValues.put("artist", "Elvis");
                            legacyValues.put("is_ringtone", Boolean.TRUE);
                            Boolean bool = Boolean.FALSE;
                            legacyValues.put("is_notification", bool);
                            legacyValues.put("is_alarm", bool);
                            legacyValues.put("is_music", bool);
                            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                            ContentResolver legacyResolver = playAudioActivity.getContentResolver();
                            Intrinsics.checkNotNull(contentUriForPath);
                            // Any existing row for the same path is deleted first, so the insert
                            // that follows does not leave two entries for one file.
                            legacyResolver.delete(contentUriForPath, "_data=\"" + file.getAbsolutePath() + "\"", null);
                            playAudioActivity.getContentResolver().insert(contentUriForPath, legacyValues);
                            MediaScannerConnection.scanFile(playAudioActivity, new String[]{file.getAbsolutePath()}, null, new RingtoneScanListener(playAudioActivity));
                            playAudioActivity.showToast("Ringtone set successfully!");
                        }
                        return;
                    } catch (IOException ignored) {
                        return;
                    }
                } catch (Exception ignored) {
                    return;
                }
            // Reached by every mode other than 1, including 0.
            default:
                Intrinsics.checkNotNullParameter(playAudioActivity, "this$0");
                playAudioActivity.downloadRawRingtone(0, ringtones[playAudioActivity.position] + "");
                break;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        PlayAudioActivity playAudioActivity = this.activity;
        Intrinsics.checkNotNullParameter(playAudioActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // The horizontal system-bar insets become the left and right padding. Top and bottom
        // padding are set to zero.
        Insets systemBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBars, "windowInsets.getInsets(W…Compat.Type.systemBars())");
        Insets statusBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars());
        Intrinsics.checkNotNullExpressionValue(statusBars, "windowInsets.getInsets(W…Compat.Type.statusBars())");
        // The navigation-bar insets are fetched only for this null check and are not applied.
        Intrinsics.checkNotNullExpressionValue(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()), "windowInsets.getInsets(W…at.Type.navigationBars())");
        // The spacer's height is set to the status bar's top inset, and requestLayout then applies
        // the new height. With no spacer, both steps are skipped.
        View v = playAudioActivity.statusBarSpacer;
        ViewGroup.LayoutParams layoutParams = v != null ? v.getLayoutParams() : null;
        if (layoutParams != null) {
            layoutParams.height = statusBars.top;
        }
        View v2 = playAudioActivity.statusBarSpacer;
        if (v2 != null) {
            v2.requestLayout();
        }
        view.setPadding(systemBars.left, 0, systemBars.right, 0);
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
