/*
 * Re-invokes one of two horizontal pager skeleton composables, chosen by kind. It passes the
 * modifier, page count, scroll and reverse flags, padding, spacing and Function5 page content
 * captured at construction. The Composer is taken from the first argument; the Integer second
 * argument is unboxed and its value dropped.
 */
package skeleton;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class HorizontalPagerSkeletonLambda implements kotlin.jvm.functions.Function2 {
    public final PaddingValues paddingValues;
    public final boolean reverse;
    public final float spacing;
    /**
     * 0 selects BaseHorizontalPagerSkeleton; any other value selects the other pager skeleton
     * function.
     */
    public final int kind;
    /**
     * The page content lambda is passed on without being invoked here; the callee decides when it
     * runs.
     */
    public final kotlin.jvm.functions.Function5 content;
    public final Modifier modifier;
    public final int pageCount;
    public final boolean userScrollEnabled;
    public final int $changed;
    public final int $changed1;

    public HorizontalPagerSkeletonLambda(Modifier modifier, int pageCount, boolean userScrollEnabled, boolean reverse,
            PaddingValues paddingValues, float spacing, kotlin.jvm.functions.Function5 content, int $changed, int $changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.pageCount = pageCount;
        this.userScrollEnabled = userScrollEnabled;
        this.reverse = reverse;
        this.paddingValues = paddingValues;
        this.spacing = spacing;
        this.content = content;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind sets bit 0 of $changed, which marks the restarted call as forced, and runs
        // it through updateChangedFlags; $changed1 is passed as captured.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HorizontalPagerSkeletonKt.BaseHorizontalPagerSkeleton(modifier, pageCount, userScrollEnabled, reverse, paddingValues, spacing, content, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $changed1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                // The argument order matches branch 0, so both calls must change together.
                HorizontalPagerSkeletonKt.CalratraHorizontalPagerSkeleton_PfoAEA0(modifier, pageCount, userScrollEnabled, reverse, paddingValues, spacing, content, composer, updateChangedFlags, $changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
