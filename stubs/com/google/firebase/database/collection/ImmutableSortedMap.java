// Stand-in for Realtime Database's sorted map: only its builder's key translation is used.
package com.google.firebase.database.collection;

public abstract class ImmutableSortedMap {
    public static final class Builder {
        /** Turns a source key into the map's key. */
        public interface KeyTranslator {
            Object translate(Object key);
        }

        /** The identity translation: keys are used as they are. */
        public static Object a(Object key) {
            return key;
        }
    }
}
