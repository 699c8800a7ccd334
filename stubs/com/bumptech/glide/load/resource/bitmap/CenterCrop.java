// Stand-in for Glide's CenterCrop: the image is scaled to cover its view and cropped to the middle (RequestBuilder has the view do it).
package com.bumptech.glide.load.resource.bitmap;

public class CenterCrop {
}
