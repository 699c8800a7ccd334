/*
 * Saves the wallpaper on screen to the public Pictures folder. The URL is picked on the calling
 * thread from the shared wallpaper list at the activity's clickPosition. A background thread then
 * streams it to a file named after the URL's last path segment, and a toast with the result is
 * posted back to the UI thread.
 */
package app.click;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import ads.ProceedCallback;

import app.callbacks.ViewClickHandler;

import com.example.ramringtone.MyApplication;
import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Run once the interstitial is done (kind 2, the only one): the target is the download button's
 * ViewClickHandler; the wallpaper shown is saved to the public Pictures folder off the main thread,
 * then a toast gives the saved path.
 */
public final class ClickAction implements ProceedCallback {
    public final ViewClickHandler target;

    public ClickAction(Object target, int kind) {
        // The target must be a ViewClickHandler, or this cast throws ClassCastException; the kind
        // is not kept.
        this.target = (ViewClickHandler) target;
    }

    @Override
    public void proceed() {
        ViewWallpaperActivity activity = target.activity;
        // The URL is read before the thread starts, so a later change to clickPosition does not
        // affect this download.
        String url = MyApplication.wallpapers.get(activity.clickPosition);
        new Thread(() -> {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // For example, a URL ending in /walls/sunset.jpg is saved as Pictures/sunset.jpg.
            File file = new File(folder, Uri.parse(url).getLastPathSegment());
            String message;
            try (InputStream in = new URL(url).openStream()) {
                folder.mkdirs();
                // REPLACE_EXISTING overwrites an earlier save of the same name instead of throwing
                // FileAlreadyExistsException.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                message = "Wallpaper saved to " + file.getPath();
            } catch (IOException e) {
                Log.e("ViewWallpaperActivity", "Downloading the wallpaper failed", e);
                message = "Download failed";
            }
            String text = message;
            // Toasts must be shown on the UI thread; the message is copied into text because a
            // lambda can only capture effectively final locals.
            activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_LONG).show());
        }).start();
    }
}
