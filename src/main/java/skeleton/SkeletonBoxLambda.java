/*
 * Replays the constructor's captured values into DefaultPagerSkeletonContent in the constructor's
 * order, so the two parameter lists must stay aligned. The Integer second argument is unboxed and
 * its value dropped.
 */
package skeleton;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Restart callback for DefaultPagerSkeletonContent. The first change mask gets the forced bit and
 * is normalised; the second mask goes through untouched.
 */
public final class SkeletonBoxLambda implements kotlin.jvm.functions.Function2 {
    public final float spacing;
    public final Modifier modifier;
    public final float pageSize;
    public final Painter painter;
    public final int $changed;
    public final float contentPaddingEnd;
    public final float contentPaddingStart;
    public final int $changed1;

    /**
     * The constructor starts with the paddings and takes the modifier last, matching the callee's
     * parameter order.
     */
    public SkeletonBoxLambda(float contentPaddingStart, float contentPaddingEnd, Painter painter, float spacing,
            float pageSize, Modifier modifier, int $changed, int $changed1) {
        this.contentPaddingStart = contentPaddingStart;
        this.contentPaddingEnd = contentPaddingEnd;
        this.painter = painter;
        this.spacing = spacing;
        this.pageSize = pageSize;
        this.modifier = modifier;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that isn't a Composer fails the cast with ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        HorizontalPagerSkeletonKt.DefaultPagerSkeletonContent(this.contentPaddingStart, this.contentPaddingEnd, this.painter, this.spacing, this.pageSize, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
