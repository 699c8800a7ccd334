// Stand-in for Glide's BaseRequestOptions: options applied to a loaded image.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected CenterCrop transformation;

    @SuppressWarnings("unchecked")
    public T transform(CenterCrop crop) {
        transformation = crop;
        return (T) this;
    }
}
