/*
 * Builds nothing new: the builder is its own payload, which ContentInsertCompat casts back to
 * ContentInfoBuilder on its pre-31 path.
 */
package viewcontent;

import android.content.ClipData;

/** Before API 31 there is no framework ContentInfo: the builder's own values are the payload. */
public final class ContentInfoApi25 extends ContentInfoBuilder {
    public ContentInfoApi25(ClipData clip, int source) {
        super(clip, source);
    }

    @Override
    public Object build() {
        return this;
    }
}
