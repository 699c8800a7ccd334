// Stand-in for Glide's entry point: one per app, holding the image loader threads.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    private static Glide glide;

    public final RequestManagerRetriever requestManagerRetriever;
    final ExecutorService executor;

    private Glide() {
        requestManagerRetriever = new RequestManagerRetriever(this);
        executor = Executors.newFixedThreadPool(2, runnable -> {
            Thread thread = new Thread(runnable, "image-load");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    // Hands out the request manager for a context
    public static class RequestManagerRetriever {
        private final Glide glide;

        RequestManagerRetriever(Glide glide) {
            this.glide = glide;
        }

        public RequestManager get(Context context) {
            // A new RequestManager every call; Glide reuses one per Activity or application and
            // ties it to that lifecycle.
            return new RequestManager(glide, context);
        }
    }
}
