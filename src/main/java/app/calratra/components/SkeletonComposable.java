/*
 * Stores a size, a modifier and two flag words, and replays one of two skeleton composables with
 * them when invoked with a Composer. Which composable runs depends only on the constructor used,
 * distinguished by whether size or modifier comes first. Both branches set bit 0 of changedFlags
 * and normalise it with updateChangedFlags before the call; defaultFlags is forwarded unchanged.
 */
package app.calratra.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by the character skeleton (variant 0) and the video card skeleton (variant 1).
public final class SkeletonComposable implements Function2 {
    public final int variant;
    public final float size;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 0 constructor: size comes first here, matching the order
     * CalratraCharacterSkeleton__orJrPs takes.
     */
    public SkeletonComposable(float size, Modifier modifier, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The constructors store only 0 or 1, so the default branch always means the video card
        // skeleton.
        switch (variant) {
            case 0:
                {
                    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    CalratraCharacterComponentsKt.CalratraCharacterSkeleton__orJrPs(this.size, this.modifier, composer, iUpdateChangedFlags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // The video card call takes modifier before size, the reverse of the character
                    // skeleton call above.
                    VideoCardKt.CalratraVideoCardSkeleton_rAjV9yQ(this.modifier, this.size, composer, iUpdateChangedFlags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor sets the same fields as the first one; only the swapped parameter order
     * selects variant 1.
     */
    public SkeletonComposable(Modifier modifier, float size, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
