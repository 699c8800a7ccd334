/*
 * Holds dropped-event counts keyed by log source, then by reason name, together with the start and
 * end times of the window they cover.
 */
package metrics;

import java.util.Map;

/**
 * How many events were dropped, per log source and reason name, in the window from the last
 * reset (the last metrics upload) to when the summary was read.
 */
public final class DroppedEventsSummary {
    /** Read by TaskDispatcher and otherwise unused. */
    public static int marker;

    /**
     * The map is stored as passed, so the reader that filled it still shares the same object.
     */
    public final Map<String, Map<String, Long>> bySource;
    public final long windowStartMs;
    public final long windowEndMs;

    public DroppedEventsSummary(Map<String, Map<String, Long>> bySource, long windowStartMs, long windowEndMs) {
        this.bySource = bySource;
        this.windowStartMs = windowStartMs;
        this.windowEndMs = windowEndMs;
    }
}
