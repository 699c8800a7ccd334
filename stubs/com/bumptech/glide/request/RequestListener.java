// Stand-in for Glide's RequestListener: told when an image load ends.
package com.bumptech.glide.request;

public interface RequestListener {
    // The decoded Bitmap, already set on the view
    void onResourceReady(Object resource);

    // The load failed; the view keeps what it showed
    void onLoadFailed();
}
