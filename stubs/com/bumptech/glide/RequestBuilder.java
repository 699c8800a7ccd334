// Stand-in for Glide's RequestBuilder: loads an image from a URL off the main thread into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;

public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    private final Glide glide;
    private Object model;
    private RequestListener listener;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
        this.glide = glide;
    }

    // What to load: a URL
    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder listener(RequestListener loadListener) {
        this.listener = loadListener;
        return this;
    }

    // Starts the load into the view; the view and the listener are served on the main thread.
    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each call downloads again with no cache, and an earlier load into the same view is not
        // canceled; Glide caches results and replaces the view's previous request.
        glide.executor.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(String.valueOf(model)).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w("RequestBuilder", "Failed to load " + model, e);
            }
            Bitmap loaded = bitmap;
            main.post(() -> deliver(view, loaded));
        });
    }

    private void deliver(ImageView view, Bitmap bitmap) {
        if (bitmap == null) {
            listener.onLoadFailed();
            return;
        }
        if (transformation != null) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageBitmap(bitmap);
        listener.onResourceReady(bitmap);
    }
}
