/*
 * Re-invokes the painter-based lazy row skeleton with its captured count, item size, painter,
 * spacing, padding, arrangement, alignment, scroll and reverse flags. Both change masks pass
 * through updateChangedFlags, only the first with the force bit, and $default is forwarded
 * unchanged. The Integer second argument is unboxed and its value dropped.
 */
package skeleton;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class LazyRowSkeletonLambda implements kotlin.jvm.functions.Function2 {
    public final PaddingValues paddingValues;
    public final Modifier modifier;
    public final int columns;
    public final float width;
    public final Painter painter;
    public final float height;
    public final float spacing;
    public final boolean userScrollEnabled;
    public final int $changed;
    public final int $changed1;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Alignment.Vertical verticalAlignment;
    public final boolean reverse;
    /**
     * The defaults bitmask from the original call; forwarding it unchanged keeps the same defaults
     * on every re-invocation.
     */
    public final int $default;

    public LazyRowSkeletonLambda(Modifier modifier, int columns, float width, Painter painter, float height,
            float spacing, PaddingValues paddingValues, Arrangement.Horizontal horizontalArrangement,
            Alignment.Vertical verticalAlignment, boolean userScrollEnabled, boolean reverse, int $changed,
            int $changed1, int $default) {
        this.modifier = modifier;
        this.columns = columns;
        this.width = width;
        this.painter = painter;
        this.height = height;
        this.spacing = spacing;
        this.paddingValues = paddingValues;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.userScrollEnabled = userScrollEnabled;
        this.reverse = reverse;
        this.$changed = $changed;
        this.$changed1 = $changed1;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Normalised without the force bit; bit 0 is set on the first mask only.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // Arguments follow the constructor's order, with composer inserted before the masks, so a
        // change to either parameter list must be mirrored in the other.
        LazyRowSkeletonKt.CalratraLazyRowSkeleton_Bvae7ek(this.modifier, this.columns, this.width, this.painter, this.height, this.spacing, this.paddingValues, this.horizontalArrangement, this.verticalAlignment, this.userScrollEnabled, this.reverse, composer, updateChangedFlags, updateChangedFlags2, this.$default);
        return Unit.INSTANCE;
    }
}
