package app.callbacks;

import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

import request.LoadListener;

public final class WallpaperLoadCallback implements LoadListener {
    public final ViewWallpaperActivity activity;

    public WallpaperLoadCallback(ViewWallpaperActivity viewWallpaperActivity) {
        this.activity = viewWallpaperActivity;
    }

    @Override
    public final void onImageLoaded(Object obj) {
        // Success and failure both hide the loading bar. 8 is View.GONE.
        this.activity.loadingBar.setVisibility(8);
    }

    @Override
    public final void onImageLoadCleared() {
        this.activity.loadingBar.setVisibility(8);
    }
}
