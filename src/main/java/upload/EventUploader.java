package upload;

import events.PersistedEvent;

/** Schedules the upload of a transport context's stored events. */
public interface EventUploader {
    /** attempt counts from 1; force skips any back-off. */
    void upload(PersistedEvent event, int attempt, boolean force);
}
