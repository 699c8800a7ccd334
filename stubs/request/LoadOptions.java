// Stand-in for Glide's BaseRequestOptions: options applied to a loaded image.
package request;

import imageload.CropTransformation;

public class LoadOptions {
    protected CropTransformation transformation;

    public LoadOptions transform(CropTransformation crop) {
        transformation = crop;
        return this;
    }
}
