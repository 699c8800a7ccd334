// Stand-in for Firebase's library-version component: only its extractor type is used.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    /** Reads a version value from a context. */
    public interface VersionExtractor {
        String extract(Object context);
    }
}
