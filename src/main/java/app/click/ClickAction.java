package app.click;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import ads.ProceedCallback;

import app.callbacks.ViewClickHandler;

import com.example.ramringtone.MyApplication;
import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * An action run once the interstitial is done; {@code kind} says which one. Kind 2: the target is
 * the download button's ViewClickHandler; the wallpaper shown is saved to the public Pictures
 * folder off the main thread, then a toast gives the saved path.
 */
public final class ClickAction implements ProceedCallback {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void proceed() {
        if (kind != 2) {
            throw new IllegalStateException("Unknown action kind " + kind);
        }
        ViewWallpaperActivity activity = ((ViewClickHandler) target).activity;
        String url = String.valueOf(MyApplication.wallpapers.get(activity.clickPosition));
        new Thread(() -> {
            try {
                File saved = download(url);
                MediaScannerConnection.scanFile(activity, new String[]{saved.getPath()}, null, null);
                activity.runOnUiThread(() -> Toast.makeText(activity,
                        "Wallpaper saved to " + saved.getPath(), Toast.LENGTH_LONG).show());
            } catch (Exception e) {
                Log.e("ViewWallpaperActivity", "Downloading the wallpaper failed", e);
                activity.runOnUiThread(() -> Toast.makeText(activity,
                        "Download failed", Toast.LENGTH_SHORT).show());
            }
        }, "wallpaper-download").start();
    }

    // Copies the URL's bytes to Pictures/<its file name>.
    private static File download(String url) throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "wallpaper_" + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(folder, name);
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
