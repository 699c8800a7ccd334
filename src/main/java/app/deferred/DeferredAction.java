package app.deferred;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import ads.ProceedCallback;

import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

import java.io.IOException;

/**
 * An action run once the interstitial is done; {@code kind} says which one. Kind 5: the target is
 * the ViewWallpaperActivity and the value the downloaded Bitmap, which becomes the wallpaper.
 */
public final class DeferredAction implements ProceedCallback {
    public final Object target;
    public final Object value;
    public final int kind;

    public DeferredAction(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void proceed() {
        if (kind != 5) {
            throw new IllegalStateException("Unknown action kind " + kind);
        }
        ViewWallpaperActivity activity = (ViewWallpaperActivity) target;
        try {
            activity.wallpaperManager.setBitmap((Bitmap) value);
            Toast.makeText(activity, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException | RuntimeException e) {
            Log.e("ViewWallpaperActivity", "Setting the wallpaper failed", e);
            Toast.makeText(activity, "Failed to set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
