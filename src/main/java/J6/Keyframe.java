/*
 * Holds one animation segment: start and end values, start and end frames, and either one
 * interpolator or separate x and y interpolators, optionally tied to a LottieComposition. b() and
 * a() turn the start and end frames into fractions of the composition's frame range. Each computes
 * its fraction once and caches it in m or n, with Float.MIN_VALUE meaning not yet computed; a()
 * adds to b(), so calling a() fills both caches. Without a composition the segment spans 0 to 1.
 * c() is true only when no interpolator is set, as the two value-only constructors leave it.
 */
package J6;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientColor;

public class Keyframe {
    public final LottieComposition a;
    /**
     * Nullable and not final; null means the segment runs to the composition's end, so a() gives
     * 1.0 when a composition is set.
     */
    public Float endFrame;
    public Object endValue;
    public final BaseInterpolator interpolator;
    public int k = 784923401;
    public int l = 784923401;
    public final float startFrame;
    public final Object startValue;
    public float i = -3987645.8F;
    public float j = -3987645.8F;
    /**
     * m caches b() and n caches a(); neither is reset, so assigning endFrame after the first a()
     * call leaves n at its old value.
     */
    public float m = Float.MIN_VALUE;
    public float n = Float.MIN_VALUE;
    public PointF o = null;
    public PointF p = null;
    public final BaseInterpolator e;
    public final BaseInterpolator f;

    public Keyframe(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.a = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.e = null;
        this.f = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    // True when no interpolator of any kind is set.
    public final boolean c() {
        return this.interpolator == null && this.e == null && this.f == null;
    }

    // Fraction of the composition's frame range at which this keyframe ends, cached in n.
    public final float a() {
        // With no composition there is no frame range to divide by, so the segment is treated as
        // ending at full progress.
        if (this.a == null) {
            return 1.0F;
        }
        // Example: a's frames 0 to 100, startFrame=25, endFrame=50 gives b()=0.25 and
        // n=0.25+25/100=0.5.
        if (this.n == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.n = 1.0F;
            } else {
                // If the end frame equals the start frame, the float division gives Infinity or NaN; no exception is
                // thrown.
                this.n = this.b() + (this.endFrame - this.startFrame) / (this.a.getEndFrame() - this.a.getStartFrame());
            }
        }
        return this.n;
    }

    // Fraction of the composition's frame range at which this keyframe starts, cached in m.
    public final float b() {
        if (this.a == null) {
            // Pairs with a() returning 1.0 without a composition, so such a keyframe covers the
            // whole 0 to 1 range.
            return 0.0F;
        }
        if (this.m == Float.MIN_VALUE) {
            // With frames 10 to 110 and startFrame=60, m becomes 0.5.
            this.m = (this.startFrame - this.a.getStartFrame()) / (this.a.getEndFrame() - this.a.getStartFrame());
        }
        return this.m;
    }

    @Override
    public final String toString() {
        // Leaves out e, f and the cached fractions, so two keyframes differing only in per-axis
        // easing print the same.
        StringBuilder sb = new StringBuilder();
        sb.append("Keyframe{startValue=");
        sb.append(this.startValue);
        sb.append(", endValue=");
        sb.append(this.endValue);
        sb.append(", startFrame=");
        sb.append(this.startFrame);
        sb.append(", endFrame=");
        sb.append(this.endFrame);
        sb.append(", interpolator=");
        sb.append(this.interpolator);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The single interpolator and the per-axis pair may all be given; c() is false as soon as any
     * one is non-null.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator interpolator, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame, Float endFrame) {
        this.a = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.e = xInterpolator;
        this.f = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe: the same value at both ends, no composition and no interpolator, so c()
     * is true, b() returns 0 and a() returns 1.
     */
    public Keyframe(Object value) {
        this.a = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.e = null;
        this.f = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Like the single-value form but with different start and end gradients, still without
     * composition or interpolator.
     */
    public Keyframe(GradientColor gradientColor, GradientColor gradientColor1) {
        this.a = null;
        this.startValue = gradientColor;
        this.endValue = gradientColor1;
        this.interpolator = null;
        this.e = null;
        this.f = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * endFrame starts null; if a() runs before it is assigned, n is cached as 1.0.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
        this.a = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.e = xInterpolator;
        this.f = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }
}
