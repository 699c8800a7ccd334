// Stand-in for Glide's CenterCrop: scales an image to cover the target and crops the middle.
package imageload;

import android.graphics.Bitmap;

public class CropTransformation {
    public Bitmap transform(Bitmap source, int width, int height) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        if (width <= 0 || height <= 0 || (sourceWidth == width && sourceHeight == height)) {
            return source;
        }
        float scale = ScaleStrategies.cropStrategy.scaleFactor(sourceWidth, sourceHeight, width, height);
        // The part of the source that, scaled, fills the target exactly
        int cropWidth = Math.max(1, Math.min(sourceWidth, Math.round(width / scale)));
        int cropHeight = Math.max(1, Math.min(sourceHeight, Math.round(height / scale)));
        Bitmap middle = Bitmap.createBitmap(source, (sourceWidth - cropWidth) / 2,
                (sourceHeight - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(middle, width, height, true);
    }
}
