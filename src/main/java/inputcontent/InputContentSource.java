/*
 * Keeps the URI, description and link exactly as given and, on API 25 and up, also wraps them in a
 * framework InputContentInfo at construction. Permission requests go to that object when it
 * exists; otherwise the values are only carried.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * Content an IME offers: a content: URI, its description and an optional http(s) link. From API 25
 * it is backed by the framework's InputContentInfo, which carries the URI read permission.
 */
public final class InputContentSource {
    private final Uri contentUri;
    private final ClipDescription description;
    private final Uri linkUri;
    /**
     * Typed as Object and cast only inside requestPermission behind its null check, so
     * InputContentInfo is touched only where it was created.
     */
    private final Object info;

    public InputContentSource(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        // Null below API 25, which is what makes requestPermission do nothing there.
        this.info = Build.VERSION.SDK_INT >= 25 ? new InputContentInfo(contentUri, description, linkUri) : null;
    }

    /** Takes the read permission on the content URI (nothing to take before API 25). */
    public void requestPermission() {
        if (info != null) {
            ((InputContentInfo) info).requestPermission();
        }
    }

    /** The framework InputContentInfo, null before API 25. */
    public Object getInputContentInfo() {
        return info;
    }

    public ClipDescription getDescription() {
        return description;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public Uri getLinkUri() {
        return linkUri;
    }
}
