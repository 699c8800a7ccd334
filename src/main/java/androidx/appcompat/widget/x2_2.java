package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.ramringtone.ui.activity.RingtoneListActivity;

/**
 * Text watcher of the ringtone list's search box (kind 1, the only kind): the typed text filters
 * the grid, and an empty result shows the no-data view in place of the grid.
 */
public final class x2_2 implements TextWatcher {
    public final Object target;

    public x2_2(Object target, int kind) {
        this.target = target;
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
        RingtoneListActivity activity = (RingtoneListActivity) target;
        String query = s.toString();
        RingtoneListActivity.Companion.setSearchQuery(query);
        // The filter runs off the main thread and reports the number kept on the main thread
        activity.adapter.getFilter().filter(query, count -> {
            boolean empty = count == 0;
            View noDataView = activity.getNoDataView();
            View grid = activity.getRingtoneGrid();
            noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
            grid.setVisibility(empty ? View.GONE : View.VISIBLE);
        });
    }
}
