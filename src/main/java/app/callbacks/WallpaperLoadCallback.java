package app.callbacks;

import android.view.View;

import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

import request.LoadListener;

public final class WallpaperLoadCallback implements LoadListener {
    public final ViewWallpaperActivity activity;

    public WallpaperLoadCallback(ViewWallpaperActivity viewWallpaperActivity) {
        this.activity = viewWallpaperActivity;
    }

    @Override
    public final void onImageLoaded(Object obj) {
        // Success and failure both hide the loading bar.
        this.activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public final void onImageLoadCleared() {
        this.activity.loadingBar.setVisibility(View.GONE);
    }
}
