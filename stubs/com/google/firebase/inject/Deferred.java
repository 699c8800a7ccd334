// Stand-in for Firebase's Deferred: a value that may become available later; only its handler type is used.
package com.google.firebase.inject;

public interface Deferred<T> {
    /** Told once the value's provider is available. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
