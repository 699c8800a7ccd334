/*
 * Receives the media scanner's result for a saved ringtone file and sets a URI from it as the
 * phone's default ringtone.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.example.ramringtone.ui.activity.PlayAudioActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PlayAudioActivity activity;

    public RingtoneScanListener(PlayAudioActivity playAudioActivity) {
        this.activity = playAudioActivity;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        PlayAudioActivity playAudioActivity = this.activity;
        Intrinsics.checkNotNullParameter(playAudioActivity, "this$0");
        // Prints to standard output for every scan result, including those with an empty path.
        System.out.println("Ringtone file " + str + " was scanned successfully: " + uri);
        // When the scan reports a path, its URI becomes the default ringtone, and any failure, such
        // as missing settings permission, is swallowed.
        if (str != null && str.length() != 0) {
            try {
                RingtoneManager.setActualDefaultRingtoneUri(playAudioActivity, RingtoneManager.TYPE_RINGTONE, uri);
                return;
            } catch (Throwable ignored) {
                return;
            }
        }
        // A null or empty path falls back to a content URI built from the path of the system
        // default-ringtone setting. Unlike the branch above, this call is not wrapped, so its
        // errors propagate.
        RingtoneManager.setActualDefaultRingtoneUri(playAudioActivity, RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.Media.getContentUriForPath(new File(String.valueOf(Settings.System.DEFAULT_RINGTONE_URI.getPath())).getAbsolutePath()));
    }
}
