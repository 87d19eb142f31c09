/*
 * Re-invokes the painter-based horizontal pager skeleton with its captured paging flags, start and
 * end content padding, spacing, page size and painter. The first change mask gets the force bit
 * and passes through updateChangedFlags, while the second is passed as captured. The Integer
 * second argument is unboxed and its value dropped.
 */
package skeleton;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class HorizontalPagerSkeletonPainterLambda implements kotlin.jvm.functions.Function2 {
    public final int pageCount;
    public final float contentPaddingEnd;
    public final int $changed;
    public final Modifier modifier;
    public final boolean userScrollEnabled;
    public final boolean reverse;
    public final boolean circular;
    public final float contentPaddingStart;
    public final float spacing;
    public final float pageSize;
    public final Painter painter;
    public final int $changed1;

    public HorizontalPagerSkeletonPainterLambda(Modifier modifier, int pageCount, boolean userScrollEnabled,
            boolean reverse, boolean circular, float contentPaddingStart, float contentPaddingEnd, float spacing,
            float pageSize, Painter painter, int $changed, int $changed1) {
        this.modifier = modifier;
        this.pageCount = pageCount;
        this.userScrollEnabled = userScrollEnabled;
        this.reverse = reverse;
        this.circular = circular;
        this.contentPaddingStart = contentPaddingStart;
        this.contentPaddingEnd = contentPaddingEnd;
        this.spacing = spacing;
        this.pageSize = pageSize;
        this.painter = painter;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The call keeps the constructor's parameter order, with composer placed just before the
        // two masks.
        HorizontalPagerSkeletonKt.CalratraHorizontalPagerSkeleton_K9mUw0g(this.modifier, this.pageCount, this.userScrollEnabled, this.reverse, this.circular, this.contentPaddingStart, this.contentPaddingEnd, this.spacing, this.pageSize, this.painter, composer, updateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
