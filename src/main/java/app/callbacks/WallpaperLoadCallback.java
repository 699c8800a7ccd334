package app.callbacks;

import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

import v3.e_2;

public final class WallpaperLoadCallback implements e_2 {
    public final ViewWallpaperActivity activity;

    public WallpaperLoadCallback(ViewWallpaperActivity viewWallpaperActivity) {
        this.activity = viewWallpaperActivity;
    }

    @Override
    public final void a(Object obj) {
        // Success and failure both hide the loading bar. 8 is View.GONE.
        this.activity.loadingBar.setVisibility(8);
    }

    @Override
    public final void b() {
        this.activity.loadingBar.setVisibility(8);
    }
}
