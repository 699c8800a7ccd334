/*
 * Folds a cursor of dropped-event rows into the caller's map, summing counts per log source and
 * reason name. It then reads the window start from the stored state and takes the end from the
 * store's clock. The cursor is read from its current position to the end, and the same map object
 * is returned inside the summary.
 */
package reading;

import android.database.Cursor;

import java.util.LinkedHashMap;
import java.util.Map;

import app.callbacks.ResultMapper;

import eventstore.EventStore;
import eventstore.StoreFunction;

import mapping.RowMapper;

import metrics.DroppedEventsSummary;

/**
 * Reads the rows (log_source, reason, events_dropped_count) of log_event_dropped into the given
 * map, log source to (reason name to count), and gives the DroppedEventsSummary over it. Kind 3
 * is the one in use.
 */
public final class DroppedEventsReader implements StoreFunction {
    private final EventStore eventStore;
    private final Map map;
    private final RowMapper rowMapper;

    public DroppedEventsReader(EventStore eventStore, Map map, RowMapper rowMapper, int kind) {
        this.eventStore = eventStore;
        this.map = map;
        this.rowMapper = rowMapper;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            Map<String, Long> counts = (Map<String, Long>) map.get(cursor.getString(0));
            if (counts == null) {
                counts = new LinkedHashMap<>();
                map.put(cursor.getString(0), counts);
            }
            // Codes go through RowMapper, so unknown codes all collapse to REASON_UNKNOWN and are
            // summed: rows with codes 0 and 9 and counts 2 and 3 give REASON_UNKNOWN 5.
            String reason = (String) rowMapper.apply(cursor.getInt(1));
            Long before = counts.get(reason);
            counts.put(reason, (before == null ? 0L : before) + cursor.getLong(2));
        }
        // The window starts at last_metrics_upload_ms, read through EventStore.readCursor; the
        // result is unboxed, so a null value throws NullPointerException.
        long windowStart = (Long) EventStore.readCursor(eventStore.getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", new String[0]), new ResultMapper(5));
        return new DroppedEventsSummary(map, windowStart, eventStore.clock.getTime());
    }
}
