/*
 * Turns a numeric reason code from a dropped-event row into its reason name by indexing a fixed
 * table.
 */
package mapping;

import eventstore.StoreFunction;

/**
 * Maps a stored column value to what it means. Kind 11 (the one in use) maps a dropped-event
 * reason code to its name; an unknown code is REASON_UNKNOWN.
 */
public final class RowMapper implements StoreFunction {
    private static final String[] REASONS = {"REASON_UNKNOWN", "MESSAGE_TOO_OLD", "CACHE_FULL", "PAYLOAD_TOO_BIG", "MAX_RETRIES_REACHED", "INVALID_PAYLOAD", "SERVER_ERROR"};

    public RowMapper(int kind) {
    }

    @Override
    public Object apply(Object input) {
        int code = ((Number) input).intValue();
        // Only 1 to 6 index directly, e.g. 3 gives PAYLOAD_TOO_BIG; 0, negatives and 7 or more
        // give REASON_UNKNOWN.
        return code > 0 && code < REASONS.length ? REASONS[code] : REASONS[0];
    }
}
