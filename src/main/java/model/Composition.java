/*
 * Holds a start and end frame as public mutable floats; nothing here checks that start comes
 * before end.
 */
package model;

/** An animation's frame range; keyframe progress is measured against it. */
public final class Composition {
    public float startFrame;
    public float endFrame;

    public Composition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
