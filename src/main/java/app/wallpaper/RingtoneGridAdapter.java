/*
 * Backs the ringtone grid with a list of full-list indices called shown, so each grid position
 * maps to a ringtone in the full list. The filter rebuilds shown from the titles off the main
 * thread and publishes it on the main thread. Each cell shows a title and a cycled image. A tap
 * records the image index and opens the player through InterstitialManager, using TaskDispatcher
 * with the full-list index.
 */
package app.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.shri.ram.app.R;

import ads.InterstitialManager;
import data.RingtoneImages;
import data.Ringtones;
import model.RingtoneItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The ringtone grid: one cell per shown ringtone (title and image). Positions in the grid map to
 * indices in the full list, which is what the player is opened with.
 */
public final class RingtoneGridAdapter extends BaseAdapter implements Filterable {
    /**
     * This context inflates the cells and builds the InterstitialManager, so it must be one that
     * can show the interstitial.
     */
    public final Context context;
    // The full list
    public final ArrayList<RingtoneItem> ringtones;
    // Index into RingtoneImages.images of the ringtone tapped last
    public int posimg;
    // Indices into ringtones of the cells shown, in order
    private ArrayList<Integer> shown = new ArrayList<>();

    public RingtoneGridAdapter(Context context, ArrayList<RingtoneItem> ringtones) {
        // The given list is used as is, not copied, so the fallback titles added below also appear
        // in the caller's list.
        this.context = context;
        this.ringtones = ringtones;
        // Opened without the splash (a notification tap in a fresh process): the splash's titles
        if (ringtones.isEmpty()) {
            for (String title : Ringtones.titles) {
                ringtones.add(new RingtoneItem(title));
            }
        }
        // Every ringtone is shown at first, in list order, until a filter result replaces this
        // list.
        for (int i = 0; i < ringtones.size(); i++) {
            shown.add(i);
        }
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return ringtones.get(shown.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The full-list index serves as the id, so an item keeps the same id whatever the filter
        // hides.
        return shown.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is refilled in full below, including its click listener, so no state
        // leaks from the ringtone it showed before.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.ringtone_item, parent, false);
        int index = shown.get(position);
        ((TextView) cell.findViewById(R.id.ringtone_title)).setText(ringtones.get(index).title);
        ArrayList<Integer> images = RingtoneImages.images;
        // Images repeat in a cycle; for example, with 10 images, ringtone 23 shows images.get(3).
        int image = index % images.size();
        ((ImageView) cell.findViewById(R.id.ringtone_image)).setImageResource(images.get(image));
        // A tap opens the player through the interstitial pacing
        cell.setOnClickListener(v -> {
            // This is set before the interstitial starts, so whatever runs after the ad can read
            // the tapped image.
            posimg = image;
            new InterstitialManager(context).showInterstitial(new TaskDispatcher(this, index));
        });
        return cell;
    }

    // Keeps the ringtones whose title contains the query, ignoring case; the result is published
    // on the main thread. One instance, so a newer query supersedes a pending one.
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both sides are lowercased with Locale.ROOT, so matching does not change with the
            // device language. An empty query is contained in every title and keeps them all.
            String query = constraint.toString().toLowerCase(Locale.ROOT);
            ArrayList<Integer> kept = new ArrayList<>();
            for (int i = 0; i < ringtones.size(); i++) {
                if (ringtones.get(i).title.toLowerCase(Locale.ROOT).contains(query)) {
                    kept.add(i);
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // shown is replaced with a new list rather than changed in place, and the change
            // happens on the main thread, where getView reads it.
            shown = (ArrayList<Integer>) results.values;
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}
