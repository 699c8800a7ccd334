// Stand-in for Glide's BaseRequestOptions: options applied to a loaded image.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class BaseRequestOptions {
    protected CenterCrop transformation;

    public BaseRequestOptions transform(CenterCrop crop) {
        transformation = crop;
        return this;
    }
}
