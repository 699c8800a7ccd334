/*
 * Shows each list entry as a center-cropped thumbnail loaded by Glide into a category_item cell. A
 * ThumbnailLoadCallback hides the cell's progress bar when loading ends. Clicking a thumbnail
 * attaches a kind-0 CategoryClickHandler, which routes the click through this adapter's
 * interstitial manager.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shri.ram.app.R;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;


public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * One instance per adapter, created in the constructor with the same context.
     * CategoryClickHandler reaches it through this field.
     */
    public final InterstitialManager imageLoader;
    public final ArrayList items;

    public WallpaperAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        this.imageLoader = new InterstitialManager(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) itemViewHolder;
        ArrayList arrayList = this.items;
        // Logs every bound entry's text at error level, once per bind.
        Log.e("==>", arrayList.get(i).toString());
        Context context = this.context;
        if (context == null) {
            // A null context fails here with Glide's explanation instead of failing later inside
            // the load.
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        RequestManager requestManager = Glide.get(context).requestManagerRetriever.get(context);
        Object obj = arrayList.get(i);
        Context managerContext = requestManager.context;
        Glide glide = requestManager.glide;
        // The raw list entry is passed unchanged as the load model, and the request decodes to a
        // Drawable.
        RequestBuilder loadOptions = new RequestBuilder(glide, requestManager, Drawable.class, managerContext).load(obj);
        RequestBuilder requestBuilder = loadOptions.transform(new CenterCrop()).listener(new ThumbnailLoadCallback(wallpaperViewHolder));
        ImageView imageView = wallpaperViewHolder.thumbnail;
        requestBuilder.into(imageView);
        // The listener is replaced on every bind, so a recycled view always carries its current
        // position i.
        imageView.setOnClickListener(new CategoryClickHandler(this, i, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new WallpaperViewHolder(LayoutInflater.from(this.context).inflate(R.layout.category_item, recyclerView, false));
    }
}
