/*
 * Holds the progress bar and thumbnail views, found once when the cell is created so that each
 * bind reuses them.
 */
package app.wallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.shri.ram.app.R;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final ImageView thumbnail;

    public WallpaperViewHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.thumbnail = (ImageView) view.findViewById(R.id.wallpaper_thumbnail);
    }
}
