/*
 * Holds one animation keyframe: start and end values, a start frame and an optional end frame, and
 * up to three interpolators. getStartProgress and getEndProgress turn frame numbers into fractions
 * of the composition's frame range and cache the results, using Float.MIN_VALUE to mean not yet
 * computed. A keyframe built from a single value has no composition, spans progress 0 to 1, and
 * keeps equal start and end values.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import model.Composition;

public class Keyframe
{
    public final Composition composition;
    public float     cachedEndProgress;
    public int       cachedEndInt;
    public float     cachedEndValue;
    public float      cachedStartValue;
    public int       cachedStartInt;
    public float     cachedStartProgress;
    public final float startFrame;
    public Float endFrame;
    public final Object startValue;
    public Object endValue;
    public final android.view.animation.Interpolator startInterpolator;
    public final android.view.animation.Interpolator endInterpolator;
    public final android.view.animation.Interpolator yInterpolator;
    public PointF endPoint;
    public PointF startPoint;

    /**
     * Single-interpolator form: endInterpolator and yInterpolator stay null.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame)
    {
        // Cache fields begin at fixed placeholder values. The two progress caches start at
        // Float.MIN_VALUE, the value the progress getters test for.
        cachedStartValue = -3.9876458E06F;
        cachedEndValue = -3.9876458E06F;
        cachedStartInt = 784923401;
        cachedEndInt = 784923401;
        cachedStartProgress = Float.MIN_VALUE;
        cachedEndProgress = Float.MIN_VALUE;
        startPoint = null;
        endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        startInterpolator = interpolator;
        endInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Form with end and y interpolators and no end frame, so getEndProgress caches 1 for it.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator endInterpolator, Interpolator yInterpolator, float startFrame)
    {
        cachedStartValue = -3.9876458E06F;
        cachedEndValue = -3.9876458E06F;
        cachedStartInt = 784923401;
        cachedEndInt = 784923401;
        cachedStartProgress = Float.MIN_VALUE;
        cachedEndProgress = Float.MIN_VALUE;
        startPoint = null;
        endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        endFrame = null;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator startInterpolator, Interpolator endInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame)
    {
        cachedStartValue = -3.9876458E06F;
        cachedEndValue = -3.9876458E06F;
        cachedStartInt = 784923401;
        cachedEndInt = 784923401;
        cachedStartProgress = Float.MIN_VALUE;
        cachedEndProgress = Float.MIN_VALUE;
        startPoint = null;
        endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: the end value equals the start value and there is no composition. Both
     * progress getters then return 0 and 1 without reading the frames.
     */
    public Keyframe(Object startValue)
    {
        cachedStartValue = -3.9876458E06F;
        cachedEndValue = -3.9876458E06F;
        cachedStartInt = 784923401;
        cachedEndInt = 784923401;
        cachedStartProgress = Float.MIN_VALUE;
        cachedEndProgress = Float.MIN_VALUE;
        startPoint = null;
        endPoint = null;
        composition = null;
        this.startValue = startValue;
        endValue = startValue;
        startInterpolator = null;
        endInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Adds the keyframe's share of the composition length to its start progress. Example: with
     * composition frames 0 to 100, startFrame 20 and endFrame 50, the result is 0.2 plus 30/100,
     * which is 0.5. A null endFrame yields 1. Without a composition the result is 1 and nothing is
     * cached.
     */
    public final float getEndProgress()
    {
        if(composition == null)
        {
            return 1F;
        }
        // A computed result that happens to equal Float.MIN_VALUE is recomputed on each call,
        // which costs time but does not change the result.
        if(cachedEndProgress == Float.MIN_VALUE)
        {
            if(endFrame == null)
            {
                cachedEndProgress = 1F;
            } else
            {
                float f = getStartProgress();
                float f1 = (endFrame - startFrame) / (composition.endFrame - composition.startFrame);
                cachedEndProgress = f + f1;
            }
        }
        return cachedEndProgress;
    }

    /**
     * Computes (startFrame − composition start) divided by the composition's frame length.
     * Example: with composition frames 10 to 110 and startFrame 35, the result is 25/100, which is
     * 0.25.
     */
    public final float getStartProgress()
    {
        if(composition == null)
        {
            return 0.0F;
        }
        if(cachedStartProgress == Float.MIN_VALUE)
        {
            float f = composition.startFrame;
            cachedStartProgress = (startFrame - f) / (composition.endFrame - f);
        }
        return cachedStartProgress;
    }

    /**
     * True only when all three interpolators are null.
     */
    public final boolean hasNoInterpolator()
    {
        return startInterpolator == null && endInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString()
    {
        // Only startInterpolator is printed; the end and y interpolators are left out.
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + startInterpolator + '}';
    }
}
