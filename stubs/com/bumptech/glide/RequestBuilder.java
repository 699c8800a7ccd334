// Stand-in for Glide's RequestBuilder: loads an image from a URL or file off the main thread into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;

import request.LoadListener;
import request.LoadOptions;

public class RequestBuilder extends LoadOptions {
    // The latest request of each view: an older one finishing later is dropped
    private static final Map<ImageView, RequestBuilder> latest = new WeakHashMap<>();

    private final Glide glide;
    private Object model;
    private LoadListener listener;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
        this.glide = glide;
    }

    // What to load: a URL string, a file path, a Uri or a File
    public RequestBuilder y(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder x(LoadListener loadListener) {
        this.listener = loadListener;
        return this;
    }

    // Starts the load into the view; call on the main thread.
    public void v(ImageView view) {
        latest.put(view, this);
        Object source = model;
        Handler main = new Handler(Looper.getMainLooper());
        glide.executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(source);
            } catch (IOException | RuntimeException e) {
                Log.w("RequestBuilder", "Failed to load " + source, e);
            }
            Bitmap loaded = bitmap;
            main.post(() -> deliver(view, loaded));
        });
    }

    private void deliver(ImageView view, Bitmap bitmap) {
        if (latest.get(view) != this) {
            return;
        }
        latest.remove(view);
        if (bitmap == null) {
            if (listener != null) {
                listener.onImageLoadCleared();
            }
            return;
        }
        if (transformation != null) {
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                bitmap = transformation.transform(bitmap, view.getWidth(), view.getHeight());
            } else {
                // Not laid out yet: let the view crop instead
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        view.setImageBitmap(bitmap);
        if (listener != null) {
            listener.onImageLoaded(bitmap);
        }
    }

    // Reads and decodes the model; null when it isn't an image.
    private static Bitmap decode(Object source) throws IOException {
        if (source == null) {
            throw new IOException("Nothing to load");
        }
        String text = source.toString();
        InputStream in;
        if (source instanceof File || text.startsWith("/")) {
            in = new FileInputStream(text);
        } else {
            URLConnection connection = new URL(text).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            in = connection.getInputStream();
        }
        try (InputStream stream = in) {
            return BitmapFactory.decodeStream(stream);
        }
    }
}
