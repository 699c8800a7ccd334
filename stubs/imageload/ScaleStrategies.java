// Stand-in for Glide's DownsampleStrategy constants.
package imageload;

public final class ScaleStrategies {
    // Scale until the source covers the whole target (the rest is cropped)
    public static final ScaleStrategy cropStrategy = new ScaleStrategy() {
    };
}
