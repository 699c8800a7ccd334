package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.ramringtone.ui.activity.RingtoneListActivity;

/**
 * Text watcher; kind 1 is the ringtone list's search box: the typed text filters the grid, and an
 * empty result shows the no-data view in place of the grid.
 */
public final class x2_2 implements TextWatcher {
    public final Object target;
    public final int kind;

    public x2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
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
        if (kind != 1) {
            return;
        }
        RingtoneListActivity activity = (RingtoneListActivity) target;
        String query = s.toString();
        RingtoneListActivity.Companion.setSearchQuery(query);
        // The filter runs off the main thread and reports the number kept on the main thread
        activity.adapter.getFilter().filter(query, count -> {
            boolean empty = count == 0;
            View noDataView = activity.getNoDataView();
            View grid = activity.getRingtoneGrid();
            if (noDataView != null) {
                noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
            if (grid != null) {
                grid.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        });
    }
}
