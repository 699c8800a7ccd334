/*
 * Abstract holder of a clip and source fixed at construction, plus a link and extras that can be
 * set afterwards. Subclasses turn these into the payload. build reads the fields at the time it is
 * called, so the setters must run before it.
 */
package viewcontent;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Builds the content payload handed to a view: a clip, where it came from, a link and extras. */
public abstract class ContentInfoBuilder {
    public final ClipData clip;
    /** Where the content came from, e.g. 2 = input method. */
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    protected ContentInfoBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /** The payload for ContentInsertCompat.performReceiveContent. */
    public abstract Object build();
}
