// Stand-in for Glide's RequestListener: told when an image load ends.
package request;

public interface LoadListener {
    // The decoded Bitmap, already set on the view
    void onImageLoaded(Object resource);

    // The load failed; the view keeps what it showed
    void onImageLoadCleared();
}
