/*
 * Holds the event store and its uploader together, both fixed at construction and public to other
 * code.
 */
package upload;

import eventstore.EventStore;

/** Ties the event store to the uploader that sends what it holds. */
public final class EventRecorder {
    public final EventStore eventStore;
    public final EventUploader uploader;

    public EventRecorder(EventStore eventStore, EventUploader uploader) {
        this.eventStore = eventStore;
        this.uploader = uploader;
    }
}
