/*
 * Holds one event store, fixed at construction, whose dropped-event counts are reported.
 */
package upload;

import eventstore.EventStore;

/** Reports the dropped-event counts of a session's event store. */
public final class SessionRecorder {
    public final EventStore eventStore;

    public SessionRecorder(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
