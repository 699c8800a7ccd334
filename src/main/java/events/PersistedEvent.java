package events;

/**
 * A transport context read back from the store: the backend it goes to, its priority and its
 * extras (null when it has none).
 */
public final class PersistedEvent {
    public final String backendName;
    public final t4.a_2 priority;
    public final byte[] extras;

    PersistedEvent(String backendName, t4.a_2 priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "PersistedEvent(" + backendName + ", " + priority + ", " + (extras == null ? "no extras" : extras.length + " bytes of extras") + ")";
    }

    public static final class Builder {
        private String backendName;
        private t4.a_2 priority;
        /** The extras, null for none. */
        public byte[] j;

        /** Sets the backend name. */
        public Builder B(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        /** Sets the priority. */
        public Builder C(t4.a_2 priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        /** Builds the event; the backend name and priority must have been set. */
        public PersistedEvent j() {
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
            }
            return new PersistedEvent(backendName, priority, j);
        }
    }
}
