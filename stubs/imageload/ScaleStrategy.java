// Stand-in for Glide's DownsampleStrategy: how a source is scaled to its target.
package imageload;

public interface ScaleStrategy {
}
