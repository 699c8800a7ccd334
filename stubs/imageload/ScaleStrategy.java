// Stand-in for Glide's DownsampleStrategy: how much to scale a source to fit a target size.
package imageload;

public interface ScaleStrategy {
    float scaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight);
}
