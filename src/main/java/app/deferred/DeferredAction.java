/*
 * Sets a downloaded bitmap as the device wallpaper once the interstitial step is finished, and
 * reports the outcome in a short toast. The constructor casts its untyped target and value, so the
 * wrong types throw ClassCastException there.
 */
package app.deferred;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import ads.ProceedCallback;

import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

import java.io.IOException;

/**
 * Run once the interstitial is done (kind 5, the only one): the target is the ViewWallpaperActivity
 * and the value the downloaded Bitmap, which becomes the wallpaper.
 */
public final class DeferredAction implements ProceedCallback {
    public final ViewWallpaperActivity activity;
    public final Bitmap bitmap;

    public DeferredAction(Object target, Object value, int kind) {
        this.activity = (ViewWallpaperActivity) target;
        this.bitmap = (Bitmap) value;
    }

    @Override
    public void proceed() {
        try {
            // WallpaperManager.setBitmap can throw IOException; that case gets a failure toast
            // instead of the success one.
            activity.wallpaperManager.setBitmap(bitmap);
            Toast.makeText(activity, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("ViewWallpaperActivity", "Setting the wallpaper failed", e);
            Toast.makeText(activity, "Failed to set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
