/*
 * Re-invokes the image skeleton overload that takes a painter, width, height and color, replaying
 * the values captured at construction. The first mask is forced and normalised, and the second is
 * passed as captured. The Integer second argument is unboxed and its value dropped.
 */
package skeleton;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class SkeletonUpdate implements kotlin.jvm.functions.Function2 {
    /**
     * The color is held as a packed long and forwarded without conversion.
     */
    public final long color;
    public final float height;
    public final Painter painter;
    public final float width;
    public final int $changed;
    public final Modifier modifier;
    public final int $changed1;

    public SkeletonUpdate(Modifier modifier, Painter painter, float width, float height, long color, int $changed,
            int $changed1) {
        this.modifier = modifier;
        this.painter = painter;
        this.width = width;
        this.height = height;
        this.color = color;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ImageSkeletonKt.CalratraImageSkeleton__gZXFtk(this.modifier, this.painter, this.width, this.height, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
