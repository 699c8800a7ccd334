/*
 * Runs as a StoreFunction inside EventStore.inTransaction and resets the dropped-event counts. It
 * clears every dropped-event row and moves the reporting start to the clock's current time. Both
 * writes are committed together or not at all.
 */
package eventstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * A write run by EventStore.inTransaction. Kind 0 (the one in use) resets the dropped-event
 * counts: log_event_dropped is emptied and the reporting window restarts at the clock's now.
 */
public final class EventStoreTask implements StoreFunction {
    private final EventStore eventStore;

    public EventStoreTask(EventStore eventStore, int kind) {
        this.eventStore = eventStore;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        // A null where-clause deletes every row.
        db.delete("log_event_dropped", null, null);
        ContentValues values = new ContentValues();
        values.put("last_metrics_upload_ms", eventStore.clock.getTime());
        // With no where-clause this updates every row, and the table is meant to hold only the
        // single row the store inserted.
        db.update("global_log_event_state", values, null, null);
        return null;
    }
}
