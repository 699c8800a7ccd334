/*
 * Filters the ringtone grid as the user types in the search box. Only afterTextChanged acts: it
 * stores the query in the activity's companion and starts the adapter's filter. The filter's count
 * callback then shows either the grid or the no-data view.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.ramringtone.ui.activity.RingtoneListActivity;

/**
 * Text watcher of the ringtone list's search box: the typed text filters
 * the grid, and an empty result shows the no-data view in place of the grid.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final RingtoneListActivity activity;

    public SearchTextWatcher(RingtoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the final text matters
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the final text matters
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s.toString();
        // The query is stored before filtering starts, so the stored value is the latest text even
        // while an older filter is still running.
        RingtoneListActivity.Companion.setSearchQuery(query);
        // The filter runs off the main thread and reports the number kept on the main thread
        activity.adapter.getFilter().filter(query, count -> {
            // For example, "ringtone 4" keeps Ringtone 4 and Ringtone 40 to 46, a count of 8, so
            // the grid shows; "xyz" gives 0 and the no-data view shows.
            boolean empty = count == 0;
            View noDataView = activity.getNoDataView();
            View grid = activity.getRingtoneGrid();
            noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
            grid.setVisibility(empty ? View.GONE : View.VISIBLE);
        });
    }
}
