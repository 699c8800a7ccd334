package app.wallpaper;

import android.view.View;

import request.LoadListener;

public final class ThumbnailLoadCallback implements LoadListener {
    public final WallpaperViewHolder holder;

    public ThumbnailLoadCallback(WallpaperViewHolder wallpaperViewHolder) {
        this.holder = wallpaperViewHolder;
    }

    @Override
    public final void onImageLoaded(Object obj) {
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onImageLoadCleared() {
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
