/*
 * Holds one stored transport context: its backend name, its priority and its optional extras
 * bytes. The constructor is package-private, so code outside the package builds one through
 * Builder.
 */
package events;

/**
 * A transport context read back from the store: the backend it goes to, its priority and its
 * extras (null when it has none).
 */
public final class PersistedEvent {
    public final String backendName;
    public final t4.a_2 priority;
    /**
     * Null when the context has no extras.
     */
    public final byte[] extras;

    PersistedEvent(String backendName, t4.a_2 priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String backendName;
        private t4.a_2 priority;
        /** The extras, null for none. */
        public byte[] j;

        /** Sets the backend name. */
        public Builder B(String backendName) {
            this.backendName = backendName;
            return this;
        }

        /** Sets the priority. */
        public Builder C(t4.a_2 priority) {
            this.priority = priority;
            return this;
        }

        /** Builds the event. */
        public PersistedEvent j() {
            // Any field that was never set is passed through as null.
            return new PersistedEvent(backendName, priority, j);
        }
    }
}
