/*
 * Copies the clip, source, link and extras into a framework ContentInfo when build runs, so build
 * may only be called on API 31 or later.
 */
package viewcontent;

import android.content.ClipData;
import android.view.ContentInfo;

/** From API 31 the payload is the framework's ContentInfo. */
public final class ContentInfoApi31 extends ContentInfoBuilder {
    public ContentInfoApi31(ClipData clip, int source) {
        super(clip, source);
    }

    @Override
    public Object build() {
        return new ContentInfo.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }
}
