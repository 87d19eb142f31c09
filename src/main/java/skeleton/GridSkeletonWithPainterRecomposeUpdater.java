/*
 * Re-invokes the painter-based lazy grid skeleton with its captured layout values, painter and
 * sizes. Unlike the content-based grid updater, both change masks pass through updateChangedFlags,
 * though only the first gets the force bit. $default is forwarded untouched, so every
 * re-invocation carries the same defaults mask as the first call.
 */
package skeleton;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class GridSkeletonWithPainterRecomposeUpdater implements kotlin.jvm.functions.Function2 {
    public final Painter painter;
    public final float width;
    public final int $changed;
    public final int $changed1;
    public final float height;
    public final int columns;
    public final float spacing;
    public final PaddingValues paddingValues;
    public final Modifier modifier;
    public final int rows;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final boolean userScrollEnabled;
    /**
     * The defaults bitmask of the original call, replayed as is.
     */
    public final int $default;

    public GridSkeletonWithPainterRecomposeUpdater(Modifier modifier, int columns, int rows, float width,
            Painter painter, float height, float spacing, PaddingValues paddingValues,
            Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement,
            boolean userScrollEnabled, int $changed, int $changed1, int $default) {
        this.modifier = modifier;
        this.columns = columns;
        this.rows = rows;
        this.width = width;
        this.painter = painter;
        this.height = height;
        this.spacing = spacing;
        this.paddingValues = paddingValues;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.userScrollEnabled = userScrollEnabled;
        this.$changed = $changed;
        this.$changed1 = $changed1;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0, which forces the call; the second is only normalised.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // Arguments follow the constructor's order, with composer inserted just before the three
        // masks, so the two parameter lists must stay aligned.
        LazyGridSkeletonKt.CalratraLazyGridSkeleton_vCe147k(this.modifier, this.columns, this.rows, this.width, this.painter, this.height, this.spacing, this.paddingValues, this.verticalArrangement, this.horizontalArrangement, this.userScrollEnabled, composer, updateChangedFlags, updateChangedFlags2, this.$default);
        return Unit.INSTANCE;
    }
}
