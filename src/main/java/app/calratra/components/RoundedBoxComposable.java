/*
 * Replays one call to updateBackLayer with its captured scope, offsets, shape and modifier when
 * its recomposition scope restarts. invoke casts the composer, unboxes the Integer, refreshes both
 * change words and forwards the rest unchanged.
 */
package app.calratra.components;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

// Restart lambda: re-invokes the series card back layer with the captured arguments.
public final class RoundedBoxComposable implements Function2 {

    /**
     * Receiver scope of the original call. It is forwarded first, as updateBackLayer takes it.
     */
    public final BoxScope boxScope;
    /**
     * The two float offsets are kept in separate fields. Their order in the call must stay
     * sideOffset, then shape, then offset.
     */
    public final float sideOffset;
    public final RoundedCornerShape shape;
    public final float offset;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public RoundedBoxComposable(BoxScope boxScope, float sideOffset,
            RoundedCornerShape shape, float offset, Modifier modifier, int changed, int changed1) {
        this.boxScope = boxScope;
        this.sideOffset = sideOffset;
        this.shape = shape;
        this.offset = offset;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // A null second argument fails in the unboxing, before the composer cast.
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The stored flags are refreshed with updateChangedFlags, and bit 0 is forced on the first
        // one, before they go to updateBackLayer.
        components.SeriesCardComponentsKt.updateBackLayer(this.boxScope, this.sideOffset, this.shape, this.offset, this.modifier, composer, changed, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
