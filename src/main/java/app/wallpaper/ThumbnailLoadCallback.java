/*
 * Hides a wallpaper cell's progress bar once Glide finishes loading its thumbnail, on success and
 * on failure alike.
 */
package app.wallpaper;

import android.view.View;

import com.bumptech.glide.request.RequestListener;

public final class ThumbnailLoadCallback implements RequestListener {
    public final WallpaperViewHolder holder;

    public ThumbnailLoadCallback(WallpaperViewHolder wallpaperViewHolder) {
        this.holder = wallpaperViewHolder;
    }

    @Override
    public final void onResourceReady(Object obj) {
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed() {
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
