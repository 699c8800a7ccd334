/*
 * Glide request listener for the wallpaper viewer. It hides the activity's loading bar once the
 * image request ends, whether the load succeeds or fails.
 */
package app.callbacks;

import android.view.View;

import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

import com.bumptech.glide.request.RequestListener;

public final class WallpaperLoadCallback implements RequestListener {
    public final ViewWallpaperActivity activity;

    public WallpaperLoadCallback(ViewWallpaperActivity viewWallpaperActivity) {
        this.activity = viewWallpaperActivity;
    }

    @Override
    public final void onResourceReady(Object obj) {
        // Success and failure both hide the loading bar.
        this.activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed() {
        // A failed load shows no error here; the loading bar simply disappears.
        this.activity.loadingBar.setVisibility(View.GONE);
    }
}
