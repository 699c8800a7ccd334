/*
 * Removes every event whose timestamp_ms is below the cutoff and returns how many event rows went,
 * boxed from the int that delete gives.
 */
package eventstore;

import android.database.sqlite.SQLiteDatabase;

/**
 * Deletes the events stamped before the cutoff (with their metadata) and gives how many events
 * went, as an Integer.
 */
public final class TimeWindowCountQuery implements StoreFunction {
    private final long cutoff;

    public TimeWindowCountQuery(EventStore eventStore, long cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        String[] args = {String.valueOf(cutoff)};
        // Runs first because its subquery finds the old events' ids in events; deleting the events
        // first would leave their metadata rows behind.
        db.delete("event_metadata", "event_id IN (SELECT _id FROM events WHERE timestamp_ms < ?)", args);
        return db.delete("events", "timestamp_ms < ?", args);
    }
}
