/*
 * Wraps an SQLite database as an event store and creates its tables if they do not exist.
 * inTransaction runs a StoreFunction atomically; readCursor runs one over a cursor and then closes
 * it. The clock supplies the timestamps written by the store and by EventStoreTask.
 */
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import time.Clock;
import transport.EncodingType;

/**
 * The event store: an SQLite database of transport contexts, their events (with metadata rows)
 * and the counts of dropped events. The schema is created on first use.
 */
public final class EventStore {
    /** How payloads are encoded when an event names no encoding. */
    public static final EncodingType defaultEncoding = new EncodingType("proto");

    /** How long events are kept. */
    public static final class Config {
        /**
         * In milliseconds.
         */
        public final long maxAgeMillis;

        public Config(long maxAgeMillis) {
            this.maxAgeMillis = maxAgeMillis;
        }
    }

    private final SQLiteDatabase database;
    public final Clock clock;
    public final Config config;

    /** Wraps an open database, e.g. SQLiteDatabase.create(null) for one in memory. */
    public EventStore(SQLiteDatabase database, Clock clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
        // IF NOT EXISTS lets the store open an existing database without error.
        database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        database.execSQL("CREATE TABLE IF NOT EXISTS global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        // One row: when the dropped-event counts were last reported (reset).
        database.execSQL("INSERT INTO global_log_event_state SELECT " + clock.getTime() + " WHERE NOT EXISTS (SELECT 1 FROM global_log_event_state)");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the function on the database in one transaction: all of it is kept, or none on a throw. */
    public Object inTransaction(StoreFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // The transaction is marked successful only if apply returns. If it throws,
            // endTransaction rolls everything back and the exception propagates.
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Gives the cursor to the function and closes it afterwards, also on a throw. */
    public static Object readCursor(Cursor cursor, StoreFunction function) {
        try {
            // The cursor is closed even if apply throws, and callers must not use it afterwards.
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
